/*
 * Shows one pregnancy week: a number picker picks the week, and the view model sends back the week
 * number, its description, an image and an ad space name through callbacks registered in onStart.
 * All wiring runs again on every onStart, with views looked up by id from requireView each time.
 * Koin supplies the view model. A MotionLayout transition also reshapes the 3D button's background
 * corners.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.FetusWeekViewModel
import com.norleria.business.screens.pregnancy.FetusWeekScreen
import com.norleria.commons.getActivity
import com.norleria.commons.dpToPxF
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.numberpicker.NumberPicker
import com.norleria.ui.views.roundedimageview.RoundedImageView
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class FetusWeekFragment : AbsFragment<FetusWeekScreen, FetusWeekViewModel>() {

    override val vm: FetusWeekViewModel by viewModel()
    override val layout: Int
        get() = R.layout.fragment_fetus_week

    override fun onStart() {
        super.onStart()

        toolbar = requireView().findViewById<Toolbar>(R.id.tb_fetus_week)

        requireView().findViewById<ImButton>(R.id.bt_fetus_week_open_3d).apply {
            setOnClickListener {
                vm.open3d()
            }
        }

        requireView().findViewById<NumberPicker>(R.id.np_fetus_week_number).apply {
            // Only the new value is forwarded; the old value and the picker itself are ignored.
            setOnValueChangedListener { _, _, newVal ->
                vm.fetusWeek(newVal)
            }
        }

        requireView().findViewById<MotionLayout>(R.id.ml_root).apply {
            setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {}
                override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {}
                override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {}
                // p3 is the transition progress, so the radius is 7dp scaled by (1 - p3): 7dp at
                // 0, 3.5dp at 0.5 and 0 at the end.
                override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
                    // Corners flatten as the transition progresses
                    requireView().findViewById<ImButton>(R.id.bt_fetus_week_open_3d)
                        .findViewById<RoundedImageView>(R.id.iv_background).cornerRadius = dpToPxF(7f) * (1 - p3)
                }
            })
        }

        // Moves the picker to the week the view model reports, keeping the picker in step with the
        // view model's week.
        vm.weekChanged = {
            requireView().findViewById<NumberPicker>(R.id.np_fetus_week_number).value = it
        }

        vm.weekInfoChanged = {
            requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_week_text).apply {
                text = it.description
            }
        }

        vm.imageChanged = { image ->
            requireView().findViewById<ImageView>(R.id.iv_fetus_week_image).apply {
                val hostActivity = getActivity(context)
                // Load only while the hosting activity is still alive
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    // runOnUiThread runs the block at once when already on the UI thread,
                    // otherwise it posts it there.
                    hostActivity.runOnUiThread {
                        // A CENTER_CROP scale type is kept; any other scale type is replaced by
                        // CENTER_INSIDE.
                        if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                        val manager = Glide.with(this)
                        // Typing the image as Any lets the when pick the matching Glide load
                        // overload by runtime type; any other type gives null, and then nothing is
                        // loaded and the current image stays.
                        val src: Any = image
                        val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                            is Uri -> manager.load(src)
                            is File -> manager.load(src)
                            is Bitmap -> manager.load(src)
                            is String -> manager.load(src)
                            is Int -> manager.load(src)
                            is Drawable -> manager.load(src)
                            else -> null
                        }
                        if (reqBuilder != null) {
                            // If loading fails, the fallback drawable is shown instead.
                            val request = reqBuilder.error(R.drawable.ic_bg_fetus_3d)
                            // into is queued on the view's message queue, so it runs after the
                            // UI-thread work already pending.
                            post { request.into(this) }
                        }
                    }
                }
            }
        }
        // The ad image sits inside the included ad view, and its clicks go to the view model's ad
        // handler.
        vm.spaceNameChanged = {
            requireView().findViewById<View>(R.id.i_fetus_week_ad).findViewById<AdImageView>(R.id.iv_ads)
                .apply {
                    loadSpaceName(it)
                    clickAction = vm::ad
                }
        }
    }

}
