/*
 * Shows one pregnancy week's content full screen. In onStart it sets a transparent status bar,
 * wires the close button, scroll and ad clicks, and registers view-model callbacks that fill the
 * category, week, title, HTML body, icon and ad space. Both the close button and a back press go
 * through resetStatusBarAndClose, so the status bar is restored before the view model closes.
 */
package com.norleria.ui.fragments.status

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.business.logic.status.WeekInfoViewModel
import com.norleria.business.screens.status.WeekInfoScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.PregnancyWeekTextType
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentWeekInfoBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.html.HtmlHttpImageGetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class WeekInfoFragment : AbsFragment<WeekInfoScreen, WeekInfoViewModel>() {
    override val vm by viewModel<WeekInfoViewModel>()
    override val layout = R.layout.fragment_week_info
    private val binding get() = _binding as? FragmentWeekInfoBinding
    /**
     * Records which status bar style is applied, so the scroll listener switches style only when
     * crossing the icon's bottom edge, not on every scroll event.
     */
    private var statusBarWhite = false

    override fun bind(view: View) = FragmentWeekInfoBinding.bind(view)

    override fun onStart() {
        super.onStart()
        appCompatActivity.fullscreenStatusBarTransparent()
        statusBarWhite = false
        binding?.ivClose?.setOnClickListener {
            resetStatusBarAndClose()
        }
        binding?.svItem?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding?.ivClose?.translationY = scrollY.toFloat()
            val bottom = binding?.ivWeekInfoIcon?.bottom ?: return@setOnScrollChangeListener
            // With the icon bottom at 600, scrolling to 650 turns the bar white and scrolling back
            // to 500 restores transparency; at exactly 600 neither branch runs and the style is
            // kept.
            if (scrollY > bottom && !statusBarWhite) {
                statusBarWhite = true
                appCompatActivity.fullscreenStatusBarWhite()
            } else if (scrollY < bottom && statusBarWhite) {
                statusBarWhite = false
                appCompatActivity.fullscreenStatusBarTransparent()
            }
        }
        binding?.iAds?.ivAds?.clickAction = { clickUrl ->
            vm.ad(clickUrl)
        }
        vm.categoryChanged = { category ->
            binding?.tvWeekInfoCategory?.setText(category)
        }
        vm.textChanged = { text ->
            binding?.ivWeekInfoIcon?.let { view ->
                val src: Any? = text?.getImageResource(resources)
                // Load the icon with Glide only while the hosting activity is still alive
                val activity = getActivity(view.context)
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        // A CENTER_CROP scale type that is already set is kept; any other is
                        // replaced with CENTER_INSIDE.
                        if (view.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                        val manager = Glide.with(view)
                        // Each branch calls the matching typed Glide load overload; any other
                        // type, including null when text is null, yields no request and the icon
                        // is left unchanged.
                        val reqBuilder = when (src) {
                            is Uri -> manager.load(src)
                            is File -> manager.load(src)
                            is Bitmap -> manager.load(src)
                            is String -> manager.load(src)
                            is Int -> manager.load(src)
                            is Drawable -> manager.load(src)
                            else -> null
                        }
                        if (reqBuilder != null) {
                            // Posting queues the load on the view's message queue instead of
                            // starting it right away.
                            view.post { reqBuilder.into(view) }
                        }
                    }
                }
            }
            // A null text or content clears the body with an empty string.
            binding?.tvWeekInfoText?.let { it.setHtml(text?.content ?: "", HtmlHttpImageGetter(it)) }
            // Activities and Suggestions use fixed string resources, Mother and Child show the
            // text's own title, and any other type or a null text clears the title.
            binding?.tvTitle?.setText(when (text?.type) {
                PregnancyWeekTextType.Activities -> resources.getString(R.string.im_pregnancy_info_activity_week)
                PregnancyWeekTextType.Mother,
                PregnancyWeekTextType.Child -> text?.title
                PregnancyWeekTextType.Suggestions -> resources.getString(R.string.im_pregnancy_info_suggestion_week)
                else -> null
            })
        }
        vm.pregnancyWeekChanged = { pregnancyWeek ->
            binding?.tvWeekInfoPregnancyWeek?.setText(pregnancyWeek)
        }
        vm.spaceNameChanged = {
            binding?.iAds?.ivAds?.loadSpaceName(it)
        }
    }

    override fun onBackPressed(): Boolean {
        resetStatusBarAndClose()
        // Returning false marks the back press as handled, so closing goes only through the view
        // model.
        return false
    }

    private fun resetStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }
}
