/*
 * Shows an info text screen with an icon image, a title, an HTML body and an ad, in full-screen
 * mode whose status bar switches between transparent and white as the user scrolls. onStart
 * attaches the view listeners and registers view-model callbacks, which fill the bound views when
 * the text or the ad space name arrives. Both the close icon and back go through one path that
 * resets the status bar, then asks the view model to close. A private ImageView helper loads any
 * supported image source with Glide, but only while the hosting activity is alive.
 */
package com.norleria.ui.fragments.info_texts

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.logic.info_texts.InfoTextViewModel
import com.norleria.business.screens.info_texts.InfoTextScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentBabyInfoTextsBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.html.HtmlHttpImageGetter
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class InfoTextFragment  : AbsFragment<InfoTextScreen, InfoTextViewModel>() {

    override val vm: InfoTextViewModel by viewModel()

    override val layout = R.layout.fragment_baby_info_texts
    /**
     * Null when _binding is missing or of another type, so every use goes through safe calls and
     * simply does nothing then.
     */
    private val binding get() = _binding as? FragmentBabyInfoTextsBinding
    override fun bind(view: View): ViewBinding = FragmentBabyInfoTextsBinding.bind(view)

    /**
     * Remembers the applied style so the status bar changes only when the scroll crosses the
     * icon's bottom edge, not on every scroll event.
     */
    private var statusBarWhite = false

    override fun onStart() {
        super.onStart()

        appCompatActivity.fullscreenStatusBarTransparent()
        statusBarWhite = false

        binding?.ivClose?.setOnClickListener {
            resetStatusBarAndClose()
        }

        binding?.svItem?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding?.ivClose?.translationY = scrollY.toFloat()
            binding?.ivWeekInfoIcon?.let {
                // Example: icon bottom at 300 px, scrolling to 301 turns the bar white once and
                // back to 299 makes it transparent. At exactly 300 neither branch runs and the
                // style stays.
                if (scrollY > it.bottom && !statusBarWhite) {
                    statusBarWhite = true
                    appCompatActivity.fullscreenStatusBarWhite()
                } else if (scrollY < it.bottom && statusBarWhite) {
                    statusBarWhite = false
                    appCompatActivity.fullscreenStatusBarTransparent()
                }
            }
        }

        vm.infoTextChanged = { _, weekInfoText ->
            binding?.ivWeekInfoIcon?.let { view ->
                view.load(weekInfoText.image)
            }
            binding?.tvTitle?.text = weekInfoText.title
            binding?.tvWeekInfoText?.let {
                it.setHtml(weekInfoText.content, HtmlHttpImageGetter(it))
            }
        }

        vm.spaceNameChanged = { spaceName ->
            binding?.iAds?.ivAds?.loadSpaceName(spaceName)
            binding?.iAds?.ivAds?.clickAction = vm::ad
        }
    }

    override fun onBackPressed(): Boolean {
        resetStatusBarAndClose()
        return false
    }

    /**
     * Both exits share this, so the full-screen styling from onStart is undone however the screen
     * closes.
     */
    private fun resetStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }
}

// Loads the source into the image view with Glide, only while the hosting activity is alive
private fun ImageView.load(src: Any?) {
    val activity = getActivity(context)
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        activity.runOnUiThread {
            // CENTER_CROP is kept, and any other scale type becomes CENTER_INSIDE.
            if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            val manager = Glide.with(this)
            // Each branch picks a different Glide load overload. Unsupported types and null give
            // null, so nothing is loaded.
            val reqBuilder: RequestBuilder<Drawable>? = when (src) {
                is Uri -> manager.load(src)
                is File -> manager.load(src)
                is Bitmap -> manager.load(src)
                is String -> manager.load(src)
                is Int -> manager.load(src)
                is Drawable -> manager.load(src)
                else -> null
            }
            // post defers the into() call until the view's own queued message runs.
            reqBuilder?.let { post { it.into(this) } }
        }
    }
}
