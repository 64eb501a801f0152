/*
 * Shows the fetus size screen. The left and right arrows ask the view model for the previous or
 * next size. The fragment then binds the view model's change callbacks to views, so each new week,
 * size name, height, weight, image or ad space rewrites the matching view. All wiring happens in
 * onStart because every callback finds its views through requireView, which needs the fragment's
 * view to exist. Each start assigns the callbacks again, replacing the earlier lambdas rather than
 * adding to them.
 */
package com.norleria.ui.fragments.pregnancy

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.pregnancy.FetusSizeViewModel
import com.norleria.business.screens.pregnancy.FetusSizeScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.ImDialogs
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class FetusSizeFragment : AbsFragment<FetusSizeScreen, FetusSizeViewModel>() {

    override val vm: FetusSizeViewModel by viewModel()
    override val layout = R.layout.fragment_fetus_size

    override fun onStart() {
        super.onStart()

        // Uses view? rather than requireView, so toolbar becomes null instead of throwing when
        // there is no view.
        toolbar = view?.findViewById<Toolbar>(R.id.tb_fetus_size)

        requireView().findViewById<AppCompatImageView>(R.id.iv_fetus_size_left).setOnClickListener { vm.previousSize() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_fetus_size_right).setOnClickListener { vm.nextSize() }
        requireView().findViewById<AppCompatImageView>(R.id.iv_info).setOnClickListener { ImDialogs.info(context, R.string.im_fetussize_info_title, R.string.im_fetussize_info_description) }

        // Each new space name reloads the ad image and sets vm::ad again as its click action.
        vm.spaceNameChanged = {
            requireView().findViewById<View>(R.id.i_fetus_size_ads).findViewById<AdImageView>(R.id.iv_ads).loadSpaceName(it)
            requireView().findViewById<View>(R.id.i_fetus_size_ads).findViewById<AdImageView>(R.id.iv_ads).clickAction = vm::ad
        }
        vm.heightChanged = { requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size_height_value).text = it }
        vm.weightChanged = { requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size_weight_value).text = it }
        // The image source arrives untyped. Nothing is loaded once the hosting activity is
        // finishing or destroyed, or when no activity is found.
        vm.imageUrlChanged = {
            val imageView = requireView().findViewById<ImageView>(R.id.iv_fetus_size)
            // Load only while the hosting activity is still alive
            val activity = getActivity(imageView.context)
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // A CENTER_CROP scale type is kept as it is; any other scale type is replaced
                    // with CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    val manager = Glide.with(imageView)
                    val src: Any = it
                    // The when picks the matching Glide load overload for the runtime type; any
                    // other type yields null, so the image stays unchanged.
                    val request: RequestBuilder<Drawable>? = when (src) {
                        is Uri -> manager.load(src)
                        is File -> manager.load(src)
                        is Bitmap -> manager.load(src)
                        is String -> manager.load(src)
                        is Int -> manager.load(src)
                        is Drawable -> manager.load(src)
                        else -> null
                    }
                    // Posting queues the load on the view's message queue, so it runs after the
                    // current UI work finishes.
                    if (request != null) imageView.post { request.into(imageView) }
                }
            }
        }
        // The week equal to vm.pregnancyWeek is tinted pink and every other week gray. For
        // example, with pregnancyWeek 20, showing week 19 gives gray and week 20 gives pink.
        vm.weekChanged = {
            requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size_week).text = resources.getString(R.string.im_pregnancy_week, it)

            if (it == vm.pregnancyWeek) requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size_week).setTextColor(resources.getColor(R.color.im_pink, null))
            else requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size_week).setTextColor(resources.getColor(R.color.im_gray_68, null))
        }
        // The size name text is replaced each time the view model reports a new one.
        vm.sizeNameChanged = { requireView().findViewById<AppCompatTextView>(R.id.tv_fetus_size).text = it }

    }

}
