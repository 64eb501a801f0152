/*
 * Shows one review detail pushed by the view model through reviewsDetailChanged. The fragment
 * tints the image box with the detail's color, loads its image with Glide, fills the title and
 * text, and lists its elements in a RecyclerView whose item clicks go back to vm.review. While the
 * screen is open the status bar stays full-screen transparent, turns white once the content
 * scrolls past the image, and turns transparent again on the way back. Both the close button and
 * back reset the status bar before vm.close().
 */
package com.norleria.ui.fragments.reviews

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norleria.business.logic.reviews.ReviewsViewModel
import com.norleria.business.screens.reviews.ReviewsScreen
import com.norleria.commons.getActivity
import com.norleria.ui.R
import com.norleria.ui.adapters.reviews.ReviewsDetailAdapter
import com.norleria.ui.databinding.FragmentReviewsBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class ReviewsFragment : AbsFragment<ReviewsScreen, ReviewsViewModel>() {

    override val vm: ReviewsViewModel by viewModel()

    override val layout: Int = R.layout.fragment_reviews

    private val binding: FragmentReviewsBinding?
        get() = _binding as? FragmentReviewsBinding

    /**
     * Records which status bar style is applied, so the scroll listener calls the styling helpers
     * only when scrolling crosses the image edge, not on every scroll event.
     */
    private var statusBarWhite: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super has inflated the layout, so the header image is drawn under a
        // transparent status bar from the first frame.
        appCompatActivity.fullscreenStatusBarTransparent()
        statusBarWhite = false
        return view
    }

    override fun bind(view: View): ViewBinding {
        return FragmentReviewsBinding.bind(view)
    }

    override fun onStart() {
        super.onStart()

        // Assigned again on every onStart, replacing the previous callback; each delivered detail
        // rebuilds the layout manager and adapter from scratch.
        vm.reviewsDetailChanged = {
            var color = it.color
            if (!color.startsWith("#")) {
                // A value such as "1A2B3C" becomes "#1A2B3C", because Color.parseColor needs the
                // leading '#' for hex and throws IllegalArgumentException on a string it cannot
                // parse.
                color = "#" + it.color
            }
            binding?.clImageBox?.setBackgroundColor(Color.parseColor(color))
            binding?.imReviewsCloseButton?.setOnClickListener {
                resertStatusBarAndClose()
            }
            binding?.imReviewsImage?.let { imageView ->
                val src: Any? = it.image
                // Load only while the hosting activity is still alive
                val activity = getActivity(imageView.context)
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.runOnUiThread {
                        // An image view already set to CENTER_CROP keeps it; any other scale type
                        // is forced to CENTER_INSIDE, so the whole image fits inside the box.
                        if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        }
                        val requestManager = Glide.with(imageView)
                        // The image comes in as Any?, so the when picks the matching Glide load
                        // overload; a null image or an unlisted type gives null and leaves the
                        // view unchanged.
                        val requestBuilder: RequestBuilder<Drawable>? = when (src) {
                            is Uri -> requestManager.load(src)
                            is File -> requestManager.load(src)
                            is Bitmap -> requestManager.load(src)
                            is String -> requestManager.load(src)
                            is Int -> requestManager.load(src)
                            is Drawable -> requestManager.load(src)
                            else -> null
                        }
                        if (requestBuilder != null) {
                            // The into call is queued on the view's message queue instead of
                            // running inside this callback.
                            imageView.post { requestBuilder.into(imageView) }
                        }
                    }
                }
            }
            binding?.tvReviewsTitle?.text = it.title
            binding?.tvReviewsPre?.text = it.pre
            binding?.rvReviews?.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            binding?.rvReviews?.adapter = ReviewsDetailAdapter(
                Color.parseColor(color),
                it.elements
            ) { review ->
                vm.review(review)
            }
        }


        // The listener is registered only if the binding already exists at onStart; otherwise the
        // status bar never switches on scroll.
        binding?.nsvContent?.setOnScrollChangeListener(View.OnScrollChangeListener { _: View,
                                                                                    _: Int,
                                                                                    scrollY: Int,
                                                                                    _: Int,
                                                                                    _: Int ->

            binding?.imReviewsImage?.let {
                // The image's bottom edge is in the parent's coordinates. With a bottom of 600,
                // scrollY 601 switches to white, 599 switches back to transparent, and exactly 600
                // changes nothing.
                val heightImage = it.bottom
                if (scrollY > heightImage && !statusBarWhite) {
                    statusBarWhite = true
                    appCompatActivity.fullscreenStatusBarWhite()
                } else if (scrollY < heightImage && statusBarWhite) {
                    statusBarWhite = false
                    appCompatActivity.fullscreenStatusBarTransparent()
                }
            }
        })

    }

    /**
     * Leaving the screen happens only through vm.close(); returning false keeps the back callback
     * from going back a second time.
     */
    override fun onBackPressed(): Boolean {
        resertStatusBarAndClose()
        return false
    }

    /**
     * Restores the normal status bar before vm.close(), so the styling is reset before the view
     * model acts on the close.
     */
    private fun resertStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }

}
