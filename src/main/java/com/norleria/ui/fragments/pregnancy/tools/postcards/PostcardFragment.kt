/*
 * Shows one postcard and lets the user share it or save it to storage. The view model reports
 * which postcard to show through the callback set with setPostcardChanged. The fragment then sets
 * the title text and passes the data map to the matching Postcards function, which draws on the
 * PostcardView. Share and save both take a fresh bitmap from renderPostcard, so each captures what
 * the view shows at the moment of the tap. Saving needs WRITE_EXTERNAL_STORAGE, so it runs either
 * at once or from onRequestPermissionsResult.
 */
package com.norleria.ui.fragments.pregnancy.tools.postcards

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.PermissionChecker
import androidx.lifecycle.viewModelScope
import com.norleria.business.logic.pregnancy.tools.postcards.PostcardViewModel
import com.norleria.business.screens.pregnancy.tools.postcards.PostcardScreen
import com.norleria.commons.delayMillis
import com.norleria.models.PostcardType
import com.norleria.models.enums.Sex
import com.norleria.ui.R
import com.norleria.ui.saveBitmap
import com.norleria.ui.saveImage
import com.norleria.ui.successFeedback
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.Postcards
import com.norleria.ui.views.postcard.PostcardView
import org.koin.androidx.viewmodel.ext.android.viewModel

// Request code for the storage permission needed to save the postcard
private const val SKALE_CONSTANT = 42

class PostcardFragment : AbsFragment<PostcardScreen, PostcardViewModel>() {

    override val vm: PostcardViewModel by viewModel()
    override val layout = R.layout.fragment_postcard

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById(R.id.tb_postcard)

        // Sharing needs no permission check. The rendered bitmap goes to saveBitmap under the name
        // "temp_postcard" with vm::share as the callback, and nothing happens if the fragment has
        // no context.
        requireView().findViewById<AppCompatImageView>(R.id.iv_postcard_share).setOnClickListener {
            context?.saveBitmap(vm.viewModelScope, "temp_postcard",
                requireView().findViewById<PostcardView>(R.id.pv_postcard).renderPostcard(), vm::share
            )
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_postcard_save).setOnClickListener {
            // A result of 0 means the permission is granted, so the image is saved at once.
            // Otherwise the request is made, and the save resumes in onRequestPermissionsResult
            // under the same request code.
            if (PermissionChecker.checkSelfPermission(it.context, WRITE_EXTERNAL_STORAGE) == 0)
                it.context.saveRender()
            else requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), SKALE_CONSTANT)
        }

        // The id, a PostcardType code, chooses the renderer and title. Any other id leaves the
        // screen unchanged.
        vm.postcardChanged = { postcardId, data ->
            when(postcardId) {
                PostcardType.TYPE_PROGRESS -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_progress_title)
                    // Each key read here must be in data with the cast type, such as "month" as
                    // Int and "twins" as Boolean, or the cast throws.
                    Postcards.progress(
                        requireView().findViewById(R.id.pv_postcard),
                        data["month"] as Int, data["weeks"] as Int,
                        data["days"] as Int, data["twins"] as Boolean
                    )
                }
                PostcardType.TYPE_BIG_AS -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_bigas_title)
                    Postcards.bigAs(requireView().findViewById(R.id.pv_postcard), data["weeks"] as Int)
                }
                PostcardType.TYPE_COUNTDOWN -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_countdown_title)
                    Postcards.countdown(
                        requireView().findViewById(R.id.pv_postcard),
                        data["month"] as Int,
                        data["deliveryDaysRemaining"] as Int,
                        data["twins"] as Boolean
                    )
                }
                PostcardType.TYPE_POLL -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_poll_title)
                    Postcards.poll(requireView().findViewById(R.id.pv_postcard),
                        data["name1"] as String, data["name2"] as String,
                        data["color"] as Int
                    )
                }
                PostcardType.TYPE_NAME -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_name_title)
                    Postcards.name(requireView().findViewById<PostcardView>(R.id.pv_postcard),
                        data["name"] as String, data["sex"] as Sex
                    )
                }
                PostcardType.TYPE_TWINS -> {
                    view?.findViewById<AppCompatTextView>(R.id.tv_postcard)
                        ?.setText(R.string.im_postcards_twins_title)
                    Postcards.twins(requireView().findViewById(R.id.pv_postcard))
                }
            }
        }
        // The postcard is requested only after the callback above is registered, so the answer has
        // a listener to reach.
        delayMillis(100) {
            vm.requestPostcard()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only the storage request made by the save button is handled, and every grant result must
        // equal 0 before saving.
        when(requestCode) {
            SKALE_CONSTANT -> {
                if (grantResults.isNotEmpty() && grantResults.all { it == 0 }) context?.saveRender()
            }
        }
    }

    /**
     * Renders the postcard again, saves it into the folder named by im_postcard_folder, and then
     * shows the success message on the fragment's view.
     */
    private fun Context.saveRender() {
        saveImage(requireView().findViewById<PostcardView>(R.id.pv_postcard).renderPostcard(),
            this, getString(R.string.im_postcard_folder))
        view.successFeedback(getString(R.string.im_postcard_save_success))
    }
}
