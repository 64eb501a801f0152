/*
 * Shows a week-by-week status article. bind() registers callbacks on the view model, and each
 * callback writes one piece of state (title, HTML content, header image, week labels) into the
 * view binding. onStart sets a transparent status bar, calls bind() and then wires scrolling, the
 * close button, the ad and the week navigation. Scrolling past the header image switches the
 * status bar to white and back. Closing by the button or by back always resets the status bar
 * before vm.close().
 */
package com.norleria.ui.dialogs.blog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.norleria.business.logic.status.StatusArticleViewModel
import com.norleria.business.screens.status.StatusArticleScreen
import com.norleria.commons.getActivity
import com.norleria.models.enums.UserStatus
import com.norleria.ui.R
import com.norleria.ui.databinding.FragmentFertilityArticleBinding
import com.norleria.ui.fragments.AbsFragment
import com.norleria.ui.utils.styling.fullscreenStatusBarTransparent
import com.norleria.ui.utils.styling.fullscreenStatusBarWhite
import com.norleria.ui.utils.styling.removeFullScreenAndResetStatusBar
import com.norleria.ui.views.html.HtmlHttpImageGetter
import androidx.viewbinding.ViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class StatusArticleFragment : AbsFragment<StatusArticleScreen, StatusArticleViewModel>() {
    override val vm by viewModel<StatusArticleViewModel>()
    override val layout: Int = R.layout.fragment_fertility_article
    /**
     * Null when _binding is absent or of another binding type, so every view access below uses
     * safe calls and quietly does nothing then.
     */
    private val binding get() = _binding as? FragmentFertilityArticleBinding
    /**
     * True while the white status bar is applied, so the style is switched once per crossing
     * rather than on every scroll event.
     */
    private var statusBarWhite = false

    override fun onStart() {
        super.onStart()
        appCompatActivity.fullscreenStatusBarTransparent()
        statusBarWhite = false
        bind()
        binding?.svItem?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding?.ivClose?.translationY = scrollY.toFloat()
            binding?.ivStatusArticleImage?.apply {
                val bottom = bottom
                // With the image bottom at 600px, scrolling to 601 turns the bar white and
                // scrolling back to 599 makes it transparent; exactly 600 changes nothing.
                if (scrollY > bottom && !statusBarWhite) {
                    statusBarWhite = true
                    appCompatActivity.fullscreenStatusBarWhite()
                } else if (scrollY < bottom && statusBarWhite) {
                    statusBarWhite = false
                    appCompatActivity.fullscreenStatusBarTransparent()
                }
            }
        }
        binding?.ivClose?.setOnClickListener {
            resetStatusBarAndClose()
        }
        binding?.iAds?.ivAds?.apply {
            clickAction = { clickUrl ->
                vm.advertise(clickUrl)
            }
        }
        binding?.tvPreviousWeek?.setOnClickListener {
            vm.previousWeek()
        }
        binding?.tvNextWeek?.setOnClickListener {
            vm.nextWeek()
        }
    }

    fun bind() {
        vm.titleChanged = {
            binding?.tvStatusArticleTitle?.text = it
        }
        vm.categoryChanged = {
            binding?.tvStatusArticleName?.text = it
        }
        vm.currentWeekChanged = { week ->
            binding?.tvStatusArticleWeek?.apply {
                // The label stays in whatever visibility the layout gives it until the first week
                // value arrives.
                text = this@StatusArticleFragment.resources.getString(R.string.im_pregnancy_week, week)
                visibility = View.VISIBLE
            }
        }
        vm.contentFirstPartChanged = { content ->
            binding?.tvContentFirstPart?.let {
                it.setHtml(content, HtmlHttpImageGetter(it))
            }
        }
        vm.contentSecondPartChanged = { content ->
            binding?.tvContentSecondPart?.let {
                it.setHtml(content, HtmlHttpImageGetter(it))
            }
        }
        vm.spaceNameChanged = {
            binding?.iAds?.ivAds?.loadSpaceName(it)
        }
        // Both image callbacks share loadImage, which accepts several source types, and then jump
        // back to the top so new content starts at its header.
        vm.imageResChanged = { imgUrl ->
            binding?.ivStatusArticleImage?.loadImage(imgUrl)
            scrollToTop()
        }
        vm.imageUrlChanged = { imgUrl ->
            binding?.ivStatusArticleImage?.loadImage(imgUrl)
            scrollToTop()
        }
        vm.previousWeekChanged = { weekNumber, weekVisible ->
            binding?.tvPreviousWeek?.apply {
                text = weekNumber
            }
            binding?.tvPreviousWeek?.alpha = if (weekVisible) 1f else 0f
        }
        vm.weekChanged = { weekNumber ->
            binding?.tvCurrentWeek?.apply {
                text = weekNumber
            }
        }
        vm.nextWeekChanged = { weekNumber, weekVisible ->
            binding?.tvNextWeek?.apply {
                text = weekNumber
            }
            binding?.tvNextWeek?.alpha = if (weekVisible) 1f else 0f
        }
        vm.userStatusChanged = {
            val buttonsAlpha = if (it == UserStatus.Pregnancy) 1f else 0f
            binding?.tvPreviousWeek?.alpha = buttonsAlpha
            binding?.tvCurrentWeek?.alpha = buttonsAlpha
            binding?.tvNextWeek?.alpha = buttonsAlpha
        }
    }

    // Loads the source with Glide on the UI thread, only while the hosting activity is alive
    private fun ImageView.loadImage(src: Any) {
        val activity = getActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.runOnUiThread {
                // A CENTER_CROP scale type is kept; any other type becomes CENTER_INSIDE.
                if (scaleType != ImageView.ScaleType.CENTER_CROP) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                val manager = Glide.with(this)
                val reqBuilder = when (src) {
                    is Uri -> manager.load(src)
                    is File -> manager.load(src)
                    is Bitmap -> manager.load(src)
                    is String -> manager.load(src)
                    is Int -> manager.load(src)
                    is Drawable -> manager.load(src)
                    else -> null
                }
                // Source types not listed above give null, and then nothing is loaded.
                if (reqBuilder != null) {
                    post { reqBuilder.into(this) }
                }
            }
        }
    }

    private fun scrollToTop() {
        // Posting defers the scroll until the content updates already queued on the view have been
        // processed.
        binding?.svItem?.post {
            binding?.svItem?.fullScroll(View.FOCUS_UP)
        }
    }

    override fun bind(view: View): ViewBinding = FragmentFertilityArticleBinding.bind(view)

    override fun onBackPressed(): Boolean {
        // The status bar is reset before vm.close() so the full-screen styling does not outlive
        // this screen.
        resetStatusBarAndClose()
        // Returning false reports the back press as handled here, so the back callback does not go
        // back again.
        return false
    }

    private fun resetStatusBarAndClose() {
        appCompatActivity.removeFullScreenAndResetStatusBar()
        vm.close()
    }
}
