/*
 * Displays a single baby article with a header image, HTML body, title, pregnancy week and an ad
 * banner. onStart first switches the activity to a transparent fullscreen status bar and wires the
 * close button and scroll listener. It then registers view model callbacks that fill the views
 * whenever data arrives. While scrolling, the statusBarWhite flag toggles the bar between
 * transparent and white. Both close and back restore the status bar before asking the view model
 * to close.
 */
package com.norleria.ui.baby.baby_thanks_article

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norleria.business.logic.baby.BabyThanksArticleViewModel
import com.norleria.business.screens.baby.BabyThanksArticleScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentBabyTextsBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.time
import com.norleria.ui.title
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.html.HtmlHttpImageGetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class BabyThanksArticleFragment
    : AbsFragment<BabyThanksArticleScreen, BabyThanksArticleViewModel>() {

    override val vm: BabyThanksArticleViewModel by viewModel()

    // fields ----------------------------------------------------------------------------------------------------------

    override val layout
        get() = R.layout.fragment_baby_texts

    override fun bind(view: View): ViewBinding =
        FragmentBabyTextsBinding.bind(view)

    private val binding
        get() = _binding as? FragmentBabyTextsBinding

    // Records which status bar style is applied, so the scroll listener restyles only when the
    // header's bottom edge is crossed, not on every scroll event.
    private var statusBarWhite = false

    // binds -----------------------------------------------------------------------------------------------------------

    override fun onStart() {
        super.onStart()

        val act = appCompatActivity
        act.fullscreenStatusBarTransparent()
        statusBarWhite = false

        // The category callback below only sets this view's text and never makes it visible again.
        binding?.tvWeekInfoCategory?.visibility = View.GONE

        binding?.ivClose?.setOnClickListener { resetStatusBarAndClose() }

        // Shifting the close button down by the scroll offset keeps it at the same place on screen
        // while the content scrolls.
        binding?.svItem?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding?.ivClose?.translationY = scrollY.toFloat()

            // switch the status bar style once the header image is scrolled past
            binding?.ivWeekInfoIcon?.let {

                // With the header bottom at 600 px, a scroll to 650 turns the bar white and a
                // scroll back to 500 makes it transparent; exactly 600 matches neither branch and
                // keeps the current style.
                if (scrollY > it.bottom
                    && !statusBarWhite
                ) {
                    statusBarWhite = true
                    appCompatActivity.fullscreenStatusBarWhite()
                } else if (scrollY < it.bottom
                    && statusBarWhite
                ) {
                    statusBarWhite = false
                    appCompatActivity.fullscreenStatusBarTransparent()
                }
            }
        }

        binding?.iAds
            ?.ivAds
            ?.clickAction = { clickUrl ->
                vm.ad(clickUrl)
            }

        vm.categoryChanged = {
            binding?.tvWeekInfoCategory?.text = resources.getString(it.title())
        }

        vm.textChanged = { title, content, imageProvider ->

            binding?.ivWeekInfoIcon?.let { imageView ->

                val activity = getActivity(imageView.context)
                // No image load is started for an activity that is finishing or already destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        // A CENTER_CROP scale type is left as it is; any other scale type becomes
                        // CENTER_INSIDE.
                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }

                        val rBuilder = Glide.with(imageView)

                        val src: Any = imageProvider
                        // Glide's load has separate overloads for each source type, so the Any is
                        // narrowed first; an unsupported type yields null and no image is loaded.
                        when (src) {
                            is Uri -> rBuilder.load(src)
                            is File -> rBuilder.load(src)
                            is Bitmap -> rBuilder.load(src)
                            is String -> rBuilder.load(src)
                            is Int -> rBuilder.load(src)
                            is Drawable -> rBuilder.load(src)
                            else -> null
                        }?.let {
                            // The into call is queued on the view's message queue instead of
                            // running immediately.
                            imageView.post {
                                it.into(imageView)
                            }
                        }
                    }
                }
            }

            // The HTML body is rendered with an image getter tied to this same TextView.
            binding?.tvWeekInfoText?.let { tvText ->

                tvText.setHtml(content,
                    HtmlHttpImageGetter(tvText)
                )
            }

            binding?.tvTitle?.text = title
        }


        vm.pregnancyWeekChanged = {
            // Both the string resource, chosen by time(), and the number formatted into it come
            // from the week value.
            binding?.tvWeekInfoPregnancyWeek?.text =
                resources.getString(it.time(), it.number)
        }

        vm.spaceNameChanged = {
            binding?.iAds?.ivAds?.loadSpaceName(it)
        }
    }

    // Returning false marks back as handled, so this screen runs its own close path instead of the
    // default one.
    override fun onBackPressed(): Boolean {
        resetStatusBarAndClose()
        return false
    }

    // The close button and back both end here, so either way the status bar is reset before the
    // view model closes the screen.
    private fun resetStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }
}
