/*
 * Shows a blog article full screen, as a dialog that grows out of the list item it was opened from
 * and shrinks back into it when closed. The view model's arguments supply the article, the item's
 * bounds and the title's bounds, and every method reads them. onStart fills the views through bind
 * and wires the drag, scroll, close, ad and share listeners. onResume sizes the window and plays
 * enterAnimation. Every close path goes through onBackPressed to exitAnimation, whose height
 * animator calls vm.close when it ends.
 */
package com.norleria.ui.dialogs.blog

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.norleria.ads.gui.views.AdImageView
import com.norleria.business.logic.blog.BlogArticleViewModel
import com.norleria.business.screens.blog.BlogArticleScreen
import com.norleria.commons.dp
import com.norleria.commons.dpToPxF
import com.norleria.commons.getActivity
import com.norleria.commons.screenHeight
import com.norleria.commons.screenWidth
import com.norleria.commons.toLocalDate
import com.norleria.ui.R
import com.norleria.ui.dialogs.AbsDialogFragment
import com.norleria.ui.views.drag.DragLayout
import com.norleria.ui.views.html.HtmlHttpImageGetter
import com.norleria.ui.views.html.HtmlTextView
import com.norleria.ui.views.roundedimageview.RoundedImageView
import com.norleria.ui.views.scroll.ImNestedScrollView

import java.io.File

import kotlin.math.abs
import kotlin.math.roundToInt

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.threeten.bp.format.DateTimeFormatter

/**
 * The content views below the title (spacer, category, date, share, both HTML parts and the ad
 * block) are shown and hidden as one group by the drag actions, by the end of the enter animation
 * and by the start of the exit animation.
 */
class BlogArticleDialog : AbsDialogFragment<BlogArticleScreen, BlogArticleViewModel>() {

    /**
     * The duration in milliseconds shared by every enter and exit animator, so that translation,
     * size, corners and close-button fade finish together.
     */
    companion object {
        const val ANIM_DURATION = 500L
    }

    /**
     * Resolved through Koin on first access; its arguments drive binding and both animations, and
     * its close call ends the dialog.
     */
    override val vm: BlogArticleViewModel by lazy {
        getViewModel<BlogArticleViewModel>()
    }
    override val layout = R.layout.dialog_blog_article

    /**
     * Captured once when the fragment is constructed and never reassigned here. Used as the window
     * size, the enter animation's target size and the base for shrinking the card while it is
     * swiped.
     */
    private var screenWidth: Int = screenWidth()
    private var screenHeight: Int = screenHeight()

    // Set once the enter animation has played, so later resumes keep the card full screen.
    private var enterAnimationPlayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before the dialog is created, so it must stay in
        // onCreate.
        setStyle(STYLE_NO_FRAME, R.style.ImDialogFullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Keeps the dialog framework from dismissing the dialog on its own, so that closing goes
        // through the exit animation.
        isCancelable = false

        return view
    }

    override fun onStart() {
        super.onStart()

        val window = dialog?.window

        // No dim and a transparent background let the screen behind show around the card while it
        // is small during the enter, exit and swipe animations.
        window?.setGravity(Gravity.CENTER)
        window?.attributes = window?.attributes.apply {
            this?.dimAmount = 0.0f
        }
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Content is bound before the listeners are wired, so the drag and scroll handlers act on
        // filled views.
        bind()

        view?.findViewById<DragLayout>(R.id.sbl_root)!!.targetView = view?.findViewById(R.id.iv_blog_article_image)
        // When a drag starts, everything but the image, title and close button is hidden, so only
        // the card header moves; the end action shows the same group again.
        view?.findViewById<DragLayout>(R.id.sbl_root)!!.startAction = {
            view?.findViewById<Space>(R.id.sp_blog_article)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_category)?.visibility = View.GONE
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_date)?.visibility = View.GONE
            view?.findViewById<AppCompatImageView>(R.id.iv_blog_article_share)?.visibility = View.GONE
            view?.findViewById<HtmlTextView>(R.id.tv_content_first_part)?.visibility = View.GONE
            view?.findViewById<View>(R.id.i_ads)?.visibility = View.GONE
            view?.findViewById<HtmlTextView>(R.id.tv_content_second_part)?.visibility = View.GONE
        }
        view?.findViewById<DragLayout>(R.id.sbl_root)!!.endAction = {
            view?.findViewById<Space>(R.id.sp_blog_article)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_category)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_date)?.visibility = View.VISIBLE
            view?.findViewById<AppCompatImageView>(R.id.iv_blog_article_share)?.visibility = View.VISIBLE
            view?.findViewById<HtmlTextView>(R.id.tv_content_first_part)?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.i_ads)?.visibility = View.VISIBLE
            view?.findViewById<HtmlTextView>(R.id.tv_content_second_part)?.visibility = View.VISIBLE
        }
        // Offsets the close button by the scroll amount so that it stays at the top while content
        // scrolls, e.g. scrollY 240 gives translationY 240.
        view?.findViewById<ImNestedScrollView>(R.id.sv_item)!!.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val closeButton = view?.findViewById<AppCompatImageView>(R.id.iv_close)
            val translationY = view?.findViewById<ImNestedScrollView>(R.id.sv_item)!!.scrollY
            closeButton!!.translationY = translationY.toFloat()
        }
        // overAll is the swipe progress. The card loses 2·distance in width and distance in
        // height, and it moves right by distance so it stays centred. For example, at density 3
        // with overAll 0.5, distance is 45 px, the width becomes screenWidth − 90, the height
        // becomes screenHeight − 45 and translationX is 45.
        view?.findViewById<DragLayout>(R.id.sbl_root)!!.swipeAction = { _, overAll ->
            val distance = dpToPxF(30f) * overAll
            view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams = view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams?.apply {
                width = (screenWidth - 2 * distance).roundToInt()
                height = (screenHeight - distance).roundToInt()
            }
            view?.findViewById<DragLayout>(R.id.sbl_root)?.translationX = distance
            // Corners round in step with the swipe, up to 15dp at overAll 1, and are clamped at
            // zero when overAll is negative.
            view?.findViewById<RoundedImageView>(R.id.iv_blog_article_image)?.setCornerRadius(
                    (dpToPxF(15f) * overAll).coerceAtLeast(0f),
                    (dpToPxF(15f) * overAll).coerceAtLeast(0f),
                    (dpToPxF(15f) * overAll).coerceAtLeast(0f),
                    (dpToPxF(15f) * overAll).coerceAtLeast(0f)
            )
            // The close button fades out as the swipe progresses; the clamp keeps alpha within
            // 0..1 for progress outside that range.
            view?.findViewById<AppCompatImageView>(R.id.iv_close)?.alpha = (1f - overAll).coerceIn(0f, 1f)
        }
        // The drag close action and the close button both call onBackPressed, so each close plays
        // the exit animation before vm.close.
        view?.findViewById<DragLayout>(R.id.sbl_root)!!.closeAction = {
            onBackPressed()
        }
        view?.findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            onBackPressed()
        }
        // An ad click is passed on to the view model, together with the value the ad view reports.
        view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)!!.clickAction = {
            vm.advertise(it)
        }
        // Nothing happens when arguments are null; otherwise the view model builds the intent from
        // the article title and link, and it is started.
        view?.findViewById<AppCompatImageView>(R.id.iv_blog_article_share)!!.setOnClickListener {
            vm.arguments?.let { arguments ->
                val blogArticle = arguments.blogArticle
                startActivity(vm.share(blogArticle.title, blogArticle.link))
            }
        }
    }

    /**
     * Runs on every resume, but the enter animation plays only on the first one.
     */
    override fun onResume() {
        super.onResume()

        val window = dialog?.window
        window?.attributes.apply {
            this?.x = 0
            this?.y = 0
        }
        // The window is sized to the screen size captured at construction.
        window?.setLayout(screenWidth, screenHeight)

        if (!enterAnimationPlayed) {
            enterAnimationPlayed = true
            enterAnimation()
        }
    }

    /**
     * Only starts the exit animation. The dialog is closed later, when the exit height animator
     * ends and calls vm.close.
     */
    override fun onBackPressed(): Boolean {
        exitAnimation()

        return false
    }

    /**
     * Places the root at the list item's position and size, then animates it to (0,0) and full
     * screen. For example, with itemRect left 40, top 600, size 1000×400 on a 1080×2280 screen,
     * the root starts at (40,600) at 1000×400 and ends at (0,0) at 1080×2280. When arguments are
     * present, itemRect and titleRect must be non-null, or the !! calls throw.
     */
    private fun enterAnimation() {
        val window = dialog?.window
        if (window == null || window.decorView == null) {
            return
        }

        val arguments = vm.arguments
        if (arguments != null) {
            view?.findViewById<DragLayout>(R.id.sbl_root)!!.translationX = arguments.itemRect?.left?.toFloat()!!
            view?.findViewById<DragLayout>(R.id.sbl_root)!!.translationY = arguments.itemRect?.top?.toFloat()!!
            val params = view?.findViewById<DragLayout>(R.id.sbl_root)!!.layoutParams
            params.width = arguments.itemRect?.width()!!
            params.height = arguments.itemRect?.height()!!
            view?.findViewById<DragLayout>(R.id.sbl_root)!!.layoutParams = params

            // The title is given its size from the list item, so the text keeps its original
            // wrapping while the card grows.
            val titleParams = view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_title)!!.layoutParams
            titleParams.width = arguments.titleRect?.width()!!
            titleParams.height = arguments.titleRect?.height()!!
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_title)!!.layoutParams = titleParams

            view?.findViewById<AppCompatImageView>(R.id.iv_close)!!
                .animate()
                .withStartAction {
                    view?.findViewById<AppCompatImageView>(R.id.iv_close)?.alpha = 0f
                }
                .alpha(1f)
                .setDuration(ANIM_DURATION)
                .start()
            // OvershootInterpolator carries each value briefly past its target before it settles,
            // so the card can move slightly past the screen edge and grow briefly beyond the
            // screen size.
            ValueAnimator.ofFloat(arguments.itemRect?.left?.toFloat()!!, 0f).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val translation = it.animatedValue as Float
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.translationX = translation
                }
            }.start()
            ValueAnimator.ofFloat(arguments.itemRect?.top?.toFloat()!!, 0f).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val translation = it.animatedValue as Float
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.translationY = translation
                }
            }.start()
            // The width and height animators share one params object, changing a field and
            // assigning it back each frame so a new layout pass picks it up.
            ValueAnimator.ofInt(arguments.itemRect?.width()!!, screenWidth).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Int
                    params?.width = value
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams = params
                }
            }.start()
            ValueAnimator.ofInt(arguments.itemRect?.height()!!, screenHeight).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Int
                    params?.height = value
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams = params
                }
            }.start()
            // The corner radius shrinks from 15dp to 0. The overshoot would push it below zero, so
            // the value is clamped to 0..15dp.
            ValueAnimator.ofFloat(15f.dp(), 0f).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val corners = (it.animatedValue as Float).coerceIn(0f, 15f.dp())
                    view?.findViewById<RoundedImageView>(R.id.iv_blog_article_image)
                        ?.setCornerRadius(corners, corners, corners, corners)
                }
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) { }
                    // The content group appears only when the corners have finished, which matches
                    // the end of every other enter animator since all use the same duration.
                    override fun onAnimationEnd(animator: Animator) {
                        view?.findViewById<Space>(R.id.sp_blog_article)?.visibility = View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_category)?.visibility = View.VISIBLE
                        view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_date)?.visibility = View.VISIBLE
                        view?.findViewById<AppCompatImageView>(R.id.iv_blog_article_share)?.visibility = View.VISIBLE
                        view?.findViewById<HtmlTextView>(R.id.tv_content_first_part)?.visibility = View.VISIBLE
                        view?.findViewById<View>(R.id.i_ads)?.visibility = View.VISIBLE
                        view?.findViewById<HtmlTextView>(R.id.tv_content_second_part)?.visibility = View.VISIBLE
                    }
                    override fun onAnimationCancel(animator: Animator) { }
                    override fun onAnimationStart(animator: Animator) { }
                })
                start()
            }

        }

    }

    /**
     * Reverses the enter animation from the card's current state. Translation starts from its
     * present values, and size starts from the root's on-screen visible bounds, so an exit during
     * a swipe begins from the shrunken card. When arguments are present, itemRect must be
     * non-null, or the !! calls throw.
     */
    private fun exitAnimation() {
        val window = dialog?.window
        if(window == null || window.decorView == null) {
            return
        }

        val arguments = vm.arguments
        if (arguments != null) {
            val frame = Rect()
            view?.findViewById<DragLayout>(R.id.sbl_root)!!.getGlobalVisibleRect(frame)

            val params = view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams

            view?.findViewById<AppCompatImageView>(R.id.iv_close)!!
                .animate()
                .withStartAction {
                    view?.findViewById<AppCompatImageView>(R.id.iv_close)?.alpha = 1f
                }
                .alpha(0f)
                .setDuration(ANIM_DURATION)
                .start()
            ValueAnimator.ofFloat(view?.findViewById<DragLayout>(R.id.sbl_root)!!.translationX, arguments.itemRect?.left?.toFloat()!!).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val translation = it.animatedValue as Float
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.translationX = translation
                }
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) { }
                    override fun onAnimationEnd(animator: Animator) { }
                    override fun onAnimationCancel(animator: Animator) { }
                    // The content group is hidden as soon as the exit starts, so only the header
                    // shrinks back into the list item.
                    override fun onAnimationStart(animator: Animator) {
                        view?.findViewById<Space>(R.id.sp_blog_article)?.visibility = View.GONE
                        view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_category)?.visibility = View.GONE
                        view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_date)?.visibility = View.GONE
                        view?.findViewById<AppCompatImageView>(R.id.iv_blog_article_share)?.visibility = View.GONE
                        view?.findViewById<HtmlTextView>(R.id.tv_content_first_part)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.i_ads)?.visibility = View.GONE
                        view?.findViewById<HtmlTextView>(R.id.tv_content_second_part)?.visibility = View.GONE
                    }
                })
            }.start()
            // The target top is the item's top minus the height of the v_status_bar_height view.
            ValueAnimator.ofFloat(view?.findViewById<DragLayout>(R.id.sbl_root)!!.translationY, arguments.itemRect?.top?.toFloat()!! - view?.findViewById<View>(R.id.v_status_bar_height)!!.height).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val translation = it.animatedValue as Float
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.translationY = translation
                }
            }.start()
            // Width and height animate from the visible rect into the item's size, reusing the
            // root's current params object.
            ValueAnimator.ofInt(frame.width(), arguments.itemRect?.width()!!).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val v = it.animatedValue as Int
                    params?.width = v
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams = params
                }
            }.start()
            ValueAnimator.ofInt(frame.height(), arguments.itemRect?.height()!!).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val v = it.animatedValue as Int
                    params?.height = v
                    view?.findViewById<DragLayout>(R.id.sbl_root)?.layoutParams = params
                }
                addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) { }
                    // The dialog closes only after the height animator ends; a cancelled animation
                    // reaches onAnimationEnd too, so vm.close still runs.
                    override fun onAnimationEnd(animator: Animator) {
                        vm.close()
                    }
                    override fun onAnimationCancel(animator: Animator) { }
                    override fun onAnimationStart(animator: Animator) { }
                })
            }.start()
            // Corners grow from 0 back to 15dp to match the rounded list item; the overshoot takes
            // them briefly above 15dp.
            ValueAnimator.ofFloat(0f, 15f.dp()).setDuration(ANIM_DURATION).apply {
                interpolator = OvershootInterpolator()
                addUpdateListener {
                    val corners = abs((it.animatedValue as Float))
                    view?.findViewById<RoundedImageView>(R.id.iv_blog_article_image)
                        ?.setCornerRadius(corners, corners, corners, corners)
                }
            }.start()
        }
    }

    /**
     * Does nothing when there is no article. Otherwise it loads the image, sets the title,
     * categories and date, splits the HTML body across two text views, and loads the ad space
     * named by the view model.
     */
    private fun bind() {
        val blogArticle = vm.arguments?.blogArticle
        if (blogArticle != null) {
            val imageView = view?.findViewById<ImageView>(R.id.iv_blog_article_image)!!
            // Declared as Any? so that the when below can choose the matching Glide load overload;
            // a value of any other type leaves the image unloaded.
            val imageUrl: Any? = blogArticle.imageUrl
            val activity = getActivity(imageView.context)
            // Glide is only used while the hosting activity is still alive
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.runOnUiThread {
                    // Any scale type other than CENTER_CROP is replaced with CENTER_INSIDE before
                    // loading.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                    val requestManager = Glide.with(imageView as View)
                    val requestBuilder = when (imageUrl) {
                        is Uri -> requestManager.load(imageUrl)
                        is File -> requestManager.load(imageUrl)
                        is Bitmap -> requestManager.load(imageUrl)
                        is String -> requestManager.load(imageUrl)
                        is Int -> requestManager.load(imageUrl)
                        is Drawable -> requestManager.load(imageUrl)
                        else -> null
                    }
                    if (requestBuilder != null) {
                        // Posting defers the request to the view's message queue, so it starts
                        // after pending layout work.
                        imageView.post { requestBuilder.into(imageView) }
                    }
                }
            }
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_title)!!.text = blogArticle.title
            // Categories are joined with " / ", e.g. ["Health", "Sleep"] gives "Health / Sleep".
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_category)!!.text = blogArticle.categories.joinToString(" / ")
            // The creation time in seconds becomes a local date and is formatted with the pattern
            // from the string resource.
            view?.findViewById<AppCompatTextView>(R.id.tv_blog_article_date)!!.text = blogArticle.createdDateSeconds.toLocalDate(true)
                    .format(DateTimeFormatter.ofPattern(getString(R.string.im_forward_slashed_date_format)))

            val splitHtml = splitHtml(blogArticle.content)
            val firstPart = view?.findViewById<TextView>(R.id.tv_content_first_part)!!
            // Each text view gets its own image getter, bound to that view, to load remote images
            // embedded in its half of the HTML.
            val firstImageGetter = HtmlHttpImageGetter(firstPart)
            val secondPart = view?.findViewById<TextView>(R.id.tv_content_second_part)!!
            val secondImageGetter = HtmlHttpImageGetter(secondPart)

            view?.findViewById<HtmlTextView>(R.id.tv_content_first_part)!!.setHtml(splitHtml.first, firstImageGetter)
            view?.findViewById<HtmlTextView>(R.id.tv_content_second_part)!!.setHtml(splitHtml.second, secondImageGetter)

            view?.findViewById<View>(R.id.i_ads)!!.findViewById<AdImageView>(R.id.iv_ads)!!.loadSpaceName(vm.spaceName)
        }
    }

    // Splits the article after its first paragraph into two standalone HTML documents
    private fun splitHtml(html: String): Pair<String, String> {
        // Splits at the first "</p>" only, since limit 2 keeps all later paragraphs in the second
        // part. For example, "<html><body><p>A</p><p>B</p></body></html>" gives
        // "<html><body><p>A</p></body></html>" and a second document whose body is
        // "<p>B</p></body></html>". Content without a closing paragraph tag gives an empty second
        // document body.
        val splitedHtml = html.split("</p>", limit = 2)

        return Pair(
            splitedHtml[0] + "</p></body></html>",
            "<html><head><style type='text/css'></style></head><body>" + splitedHtml.getOrElse(1) { "" }
        )
    }

}
