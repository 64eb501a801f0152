/*
 * Shows one info item: a header image, title, HTML body, category and optional time category, with
 * an ad slot below. In onStart the fragment makes the status bar transparent, wires the close
 * button and scroll listener, and registers the view model callbacks that fill the views. While
 * scrolling, the status bar switches between transparent and white styles, and statusBarWhite
 * tracks which one is active. Both the close icon and back press leave through
 * resetStatusBarAndClose, which restores the status bar before the view model closes the screen.
 */
package com.norleria.ui.fragments.info

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norleria.business.logic.info.InfoViewModel
import com.norleria.business.screens.info.InfoScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.html.HtmlHttpImageGetter
import com.norleria.ui.databinding.FragmentInfoTextsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class InfoFragment : AbsFragment<InfoScreen, InfoViewModel>() {

    /**
     * The safe cast gives null when _binding is absent or of another type, so every view access
     * below is null-safe.
     */
    private val binding
        get() = _binding as? FragmentInfoTextsBinding

    override val vm: InfoViewModel by viewModel()
    override val layout = R.layout.fragment_info_texts

    /**
     * Remembers the applied style so the status bar is restyled only when the image bottom is
     * crossed, not on every scroll event.
     */
    private var statusBarWhite = false

    override fun bind(view: View): ViewBinding = FragmentInfoTextsBinding.bind(view)

    override fun onStart() {
        super.onStart()
        appCompatActivity.fullscreenStatusBarTransparent()
        statusBarWhite = false

        binding?.ivClose?.setOnClickListener {
            resetStatusBarAndClose()
        }

        // Shifting the close icon by scrollY keeps it fixed on screen while the content scrolls
        // under it.
        binding?.svItem?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding?.ivClose?.translationY = scrollY.toFloat()
            // Switch the status bar style once the header image has been scrolled past
            binding?.ivInfoImage?.let { infoImage ->
                val bottom = infoImage.bottom
                // With an image bottom of 600, scrollY 601 switches to white once and 599 switches
                // back; at exactly 600 neither branch runs, so the current style stays.
                if (scrollY > bottom && !statusBarWhite) {
                    statusBarWhite = true
                    appCompatActivity.fullscreenStatusBarWhite()
                } else if (scrollY < bottom && statusBarWhite) {
                    statusBarWhite = false
                    appCompatActivity.fullscreenStatusBarTransparent()
                }
            }
        }

        vm.infoTextChanged = {
            binding?.ivInfoImage?.let { view ->
                val image: Any? = it.image
                val activity = getActivity(view.context)
                // No load is started when the activity is finishing or destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        // An image view already set to CENTER_CROP keeps that scale type; any
                        // other scale type becomes CENTER_INSIDE.
                        if (view.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            view.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                        // The when picks the load overload that matches the runtime type; null or
                        // any other type gives null, so no request is made and the old image
                        // stays.
                        Glide.with(view)
                            .let { manager ->
                                when (image) {
                                    is Uri -> manager.load(image)
                                    is File -> manager.load(image)
                                    is Bitmap -> manager.load(image)
                                    is String -> manager.load(image)
                                    is Int -> manager.load(image)
                                    is Drawable -> manager.load(image)
                                    else -> null
                                }
                            }?.apply {
                                // The into call is posted to the view's message queue, so it runs
                                // after work already queued there.
                                view.post {
                                    into(view)
                                }
                            }
                    }
                }
            }

            binding?.tvInfoTitle?.text = it.title
            binding?.tvInfoBodyText?.let { bodyText ->
                bodyText.setHtml(it.body, HtmlHttpImageGetter(bodyText))
            }
            binding?.tvInfoCategory?.text = it.category

            val timeCategory = it.timeCategory
            if (timeCategory == null) {
                // A null time category hides the label.
                binding?.tvInfoTimeCategory?.isVisible = false
            } else {
                binding?.tvInfoTimeCategory?.text = timeCategory
            }
        }

        // A null space name leaves the ad view as it was.
        vm.spaceNameChanged = { spaceName ->
            spaceName?.let { spaceName ->
                binding?.iAds?.ivAds?.loadSpaceName(spaceName)
                binding?.iAds?.ivAds?.clickAction = vm::ad
            }
        }
    }

    /**
     * Leaving goes through the same status bar reset as the close icon; returning false keeps the
     * back callback from going back a second time.
     */
    override fun onBackPressed(): Boolean {
        resetStatusBarAndClose()
        return false
    }

    private fun resetStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }
}
