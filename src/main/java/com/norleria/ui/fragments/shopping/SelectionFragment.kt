/*
 * Shows a shopping selection screen and keeps it in sync with SelectionViewModel through callbacks
 * registered in onStart. The close button and the scroll view are wired first, then the ad banner
 * callback, then the selection callback. Each selection fills the header image, texts and item
 * list, and the month label depends on the current UserState. Callbacks are registered again on
 * every onStart, so they run only while the fragment has a view.
 */
package com.norleria.ui.fragments.shopping

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.actions.shopping.SelectionActions
import com.norleria.business.logic.shopping.SelectionViewModel
import com.norleria.business.screens.shopping.SelectionScreen
import com.norleria.commons.getActivity
import com.norleria.data.UserState
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.adapters.shopping.SelectionItemsAdapter
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.scroll.ImNestedScrollView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class SelectionFragment : AbsFragment<SelectionScreen, SelectionViewModel>() {
    override val layout: Int = R.layout.fragment_selection
    override val vm: SelectionViewModel by viewModel<SelectionViewModel>()

    override fun onStart() {
        super.onStart()
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            vm.close()
        }
        // Keeps the close button in place while the content scrolls
        requireView().findViewById<ImNestedScrollView>(R.id.sv_selection).setOnScrollChangeListener { _, _, _, _, _ ->
            view?.findViewById<AppCompatImageView>(R.id.iv_close)?.translationY =
                requireView().findViewById<ImNestedScrollView>(R.id.sv_selection).scrollY.toFloat()
        }
        // Like the view?. lookups in the selection callback, this does nothing once the view is
        // gone.
        vm.spaceNameChanged = {
            view?.findViewById<View>(R.id.i_ads)?.findViewById<AdImageView>(R.id.iv_ads)?.loadSpaceName(it)
            view?.findViewById<View>(R.id.i_ads)?.findViewById<AdImageView>(R.id.iv_ads)?.clickAction = vm::ad
        }
        // Every lookup here is null-safe, so a selection delivered without a view updates nothing.
        vm.selectionChanged = {
            view?.findViewById<AppCompatImageView>(R.id.iv_selection_image)?.also { iv ->
                val img: Any? = it.imageUrl
                // Loads the image with Glide only while the hosting activity is alive
                getActivity(iv.context)?.let {
                    // Skipping a finishing or destroyed activity keeps Glide from starting a load
                    // there, which Glide rejects for destroyed activities.
                    if (it.isFinishing || it.isDestroyed) return@let
                    it.runOnUiThread {
                        // A CENTER_CROP set earlier is kept; any other type, such as the default
                        // FIT_CENTER, becomes CENTER_INSIDE.
                        if (iv.scaleType != ImageView.ScaleType.CENTER_CROP)
                            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        val request = Glide.with(iv)
                        // Each branch calls a different Glide load overload; an unsupported type
                        // gives null, so no request is made and the old image stays.
                        val req = when (img) {
                            is Uri -> request.load(img)
                            is File -> request.load(img)
                            is Bitmap -> request.load(img)
                            is String -> request.load(img)
                            is Int -> request.load(img)
                            is Drawable -> request.load(img)
                            else -> null
                        }
                        req?.apply {
                            // Posting defers into until the view's message queue runs, after
                            // pending layout.
                            iv.post { into(iv) }
                        }
                    }
                }
            }
            view?.findViewById<AppCompatTextView>(R.id.tv_selection_title)?.text = it.title
            val status = UserState.get()
            // As an expression this when must cover every UserStatus, and only Pregnancy shows the
            // month, e.g. month 5 in im_shopping_month.
            view?.findViewById<AppCompatTextView>(R.id.tv_selection_month)?.text = when (status) {
                UserStatus.Pregnancy -> getString(R.string.im_shopping_month, it.month)
                UserStatus.Fertility -> getString(R.string.im_shopping_fertility)
                UserStatus.PostPartum -> getString(R.string.im_shopping_post_partum)
            }
            view?.findViewById<AppCompatTextView>(R.id.tv_selection_subtitle)?.text = it.subtitle
            view?.findViewById<AppCompatTextView>(R.id.tv_selection_description)?.text = it.description
            // A new adapter is built for every selection, and its item actions go to the view
            // model.
            view?.findViewById<RecyclerView>(R.id.rv_selection)?.adapter =
                SelectionItemsAdapter(
                    it.items.toMutableList(),
                    vm as SelectionActions,
                )
        }
    }
}
