/*
 * Shows a floating ad bubble that the user can drag, tap to open a card holding the ad image, or
 * drop on a cancel target to dismiss. loadSpaceName fetches ad data through the injected
 * AdsRepository on an IO coroutine. load() then decodes the card image and the circular bubble
 * image with Glide, makes the view visible and starts the entry spring. All motion runs through
 * SpringAnimation objects built in init, while the positions they aim for are read after the first
 * layout pass. Touches on the bubble go to a GestureDetector for taps, or after ten moves drive
 * dragging, cancel-zone magnetism and wall snapping on release.
 */
package com.norleria.ads.gui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norleria.ads.R
import com.norleria.ads.common.enums.AdViewLoadState
import com.norleria.ads.core.interfaces.AdViewInterface
import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.gui.util.BubbleUtils
import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.commons.dp
import com.norleria.commons.dpToPx
import com.norleria.commons.getActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hosts call loadSpaceName first and later checkViewed or checkClicked; results come back through
 * the three callback properties, which do nothing until assigned.
 */
class AdBubbleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdViewInterface, KoinComponent {

    /**
     * These can be invoked from the IO coroutine started by loadSpaceName, not only from the main
     * thread.
     */
    override var clickAction: (clickUrl: String) -> Unit = {}
    override var loadAction: () -> Unit = {}
    override var errorAction: (error: Throwable?) -> Unit = {}

    /**
     * Read only when load() builds the card image request, so it must be set before loading to
     * have any effect.
     */
    var roundCorners = true
    /**
     * The setter passes the assigned figure through dp(), like the default, and load() rounds the
     * stored result to an Int radius for RoundedCorners.
     */
    var cornerRadiusDp = 15f.dp()
        set(value) {
            field = value.dp()
        }

    /**
     * The default dispatcher is IO, so every block that touches views launches or switches with
     * Dispatchers.Main explicitly.
     */
    private val adScope = CoroutineScope(Dispatchers.IO)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adScope.coroutineContext.cancelChildren()
    }

    private val adsRepository: AdsRepository by inject()
    private val adsEventsRepository: AdsEventsRepository by inject()

    /**
     * Stays Loading until load() has set the card image; click() and impression() do nothing
     * before Ready.
     */
    private var loadState = AdViewLoadState.Loading

    /**
     * Returns false when the view isn't shown or click() found no ready ad; otherwise it hands the
     * ad's click-tracking URL to clickAction.
     */
    override fun checkClicked(): Boolean {
        if (!isShown) return false
        val clickUrl = click() ?: return false
        clickAction(clickUrl)
        return true
    }

    /**
     * Returns true whenever the view is shown, even when impression() skips because it already
     * reported or the ad isn't Ready yet.
     */
    override fun checkViewed(): Boolean {
        if (!isShown) return false
        impression()
        return true
    }

    /**
     * The error branch forwards to errorAction; the success branch stores adInfo before calling
     * load(), which reads it.
     */
    override fun loadSpaceName(spaceName: String) {
        adScope.launch {
            adsRepository.getAd(spaceName).either(LoadSpaceNameSuccess(this@AdBubbleView), LoadSpaceNameError(this@AdBubbleView))
        }
    }

    /**
     * Pixel sizes computed once at construction; dp16 and dp64 are internal so other code in the
     * module can use the same spacing.
     */
    private val dp4 = dpToPx(4)
    internal val dp16 = dpToPx(16)
    internal val dp64 = dpToPx(64)
    private val dp72 = dpToPx(72)

    private var clicked = false

    /**
     * Returns the tracking URL, or null when not Ready or no ad is held.
     */
    private fun click(): String? {
        if (loadState == AdViewLoadState.Ready) {
            adInfo?.ad?.let {
                clicked = true
                // This coroutine runs after click() has returned, so the caller gets the URL
                // before the click event is reported and the view removes itself.
                adScope.launch(Dispatchers.Main) {
                    adsEventsRepository.click(it)
                    close()
                }
                return it.tracking.clicksUrl
            }
        }
        return null
    }

    /**
     * Guards impression() so one instance reports at most one impression.
     */
    private var viewed = false

    private fun impression() {
        if (!viewed && loadState == AdViewLoadState.Ready) {
            adInfo?.ad?.let {
                viewed = true
                adScope.launch {
                    adsEventsRepository.impression(it)
                }
            }
        }
    }

    /**
     * Set by loadSpaceName; load() fails through errorAction(null) when either image file path is
     * missing.
     */
    internal var adInfo: AdInfo? = null

    /**
     * Loads the card image first, then the bubble image; both are needed before the view is shown.
     */
    internal fun load() {
        val adImagePath = adInfo?.image?.filePath
        val adBubbleImagePath = adInfo?.bubbleImage?.filePath
        if (adImagePath == null || adBubbleImagePath == null) {
            errorAction(null)
            return
        }
        adScope.launch(Dispatchers.Main) {
            val activity = getActivity(context)
            // Checking the activity keeps Glide.with from being called for a finishing or
            // destroyed activity; in that case the image view is cleared with null.
            val imageDrawable = if (activity !== null && !activity.isFinishing && !activity.isDestroyed) {
                // submit().get() blocks until decoding ends, so it runs inside withContext(IO)
                // while the surrounding coroutine resumes on Main to set the drawable.
                Glide.with(context)
                        .load(File(adImagePath))
                        .override(Target.SIZE_ORIGINAL)
                        .let { if (roundCorners) it.transform(RoundedCorners(cornerRadiusDp.roundToInt())) else it }
                        .listener(requestListener(errorAction, loadAction))
                        .let { withContext(Dispatchers.IO) { try { it.submit().get() } catch (e: Exception) { null } } } ?: return@launch
            } else null
            findViewById<AppCompatImageView>(R.id.iv_image).setImageDrawable(imageDrawable)
            // Set after the card image step whether or not a drawable was obtained, so clicks and
            // impressions are accepted from here on.
            loadState = AdViewLoadState.Ready

            val activityBubble = getActivity(context)
            val imageDrawableBubble = if (activityBubble !== null && !activityBubble.isFinishing && !activityBubble.isDestroyed) {
                Glide.with(context)
                        .load(File(adBubbleImagePath))
                        .override(Target.SIZE_ORIGINAL)
                        .transform(CircleCrop())
                        .listener(requestListener(errorAction, loadAction))
                        .let { withContext(Dispatchers.IO) { try { it.submit().get() } catch (e: Exception) { null } } } ?: return@launch
            } else null
            findViewById<AppCompatImageView>(R.id.iv_bubble).setImageDrawable(imageDrawableBubble)
            // The view starts INVISIBLE in init; it becomes visible only after both image steps.
            visibility = View.VISIBLE
            showBubble()
        }
    }

    /**
     * Each of the two requests gets its own listener, so loadAction or errorAction can run once
     * per image. Returning false lets Glide continue its normal handling of the result.
     */
    private fun requestListener(errorAction: (Throwable?) -> Unit, loadAction: () -> Unit): RequestListener<Drawable> =
            object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    errorAction(e)
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    loadAction()
                    return false
                }
            }

    /**
     * These record the state each show or hide call last aimed for, not the current alpha of the
     * views.
     */
    private var cardVisibilityState: VisibilityState = VisibilityState.Invisible
    private var cancelVisibilityState: VisibilityState = VisibilityState.Invisible
    /**
     * Assigned in initAnimation() from init; using any of them before that throws.
     */
    private lateinit var rootAlphaAnimation: SpringAnimation
    private lateinit var cancelAlphaAnimation: SpringAnimation
    private lateinit var cancelSlideAnimation: SpringAnimation
    private lateinit var cancelRootAlphaAnimation: SpringAnimation
    private lateinit var cancelHorizontalZoomAnimation: SpringAnimation
    private lateinit var cancelVerticalZoomAnimation: SpringAnimation
    private lateinit var bubbleVerticalAnimation: SpringAnimation
    private lateinit var bubbleHorizontalAnimation: SpringAnimation
    private lateinit var bubbleRootAlphaAnimation: SpringAnimation
    private lateinit var arrowAlphaAnimation: SpringAnimation
    private lateinit var bubbleRootVerticalSlideAnimation: SpringAnimation
    private lateinit var arrowVerticalSlideAnimation: SpringAnimation
    /**
     * Bubble position saved when the card opens, so closing it can return the bubble there.
     */
    private var lastBubbleX = 0f
    private var lastBubbleY = 0f
    /**
     * Laid-out y of the cancel icon, captured after the first layout; showCancelLayout slides the
     * icon back to it.
     */
    private var cancelY = 0f
    private var shouldCancelOnRelease = false
    /**
     * Offset from the touch point to the bubble corner, taken on ACTION_DOWN. Example: view.x 100,
     * rawX 130 gives -30; moving the finger to rawX 400 targets x 370, keeping the grab point
     * under the finger.
     */
    private var deltaX = 0f
    private var deltaY = 0f
    /**
     * Counts moves per gesture up to 10; only at 10 is a drag active.
     */
    private var counterMoveCalled = 0
    /**
     * A very stiff spring makes the bubble track the finger closely while dragging; releases and
     * taps drop stiffness to 175 for a softer settle.
     */
    private var bubbleDragAnimationStiffness = 12000f

    /**
     * gestureDetector is declared below, but the lambda reads it only when a touch arrives, after
     * construction has finished. Events the detector reports as handled never reach the drag
     * logic.
     */
    private val bubbleTouchListener = View.OnTouchListener { view, event ->
        if (gestureDetector.onTouchEvent(event)) return@OnTouchListener true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> bubblePressedAction(view, event)
            MotionEvent.ACTION_MOVE -> {
                // dragging starts only after a few move events
                if (counterMoveCalled < 10) counterMoveCalled++ else if (counterMoveCalled == 10) bubbleMoveAction(event)
            }
            // Release handling runs only if a drag started; a short touch only resets the counter.
            MotionEvent.ACTION_UP -> {
                if (counterMoveCalled == 10) {
                    bubbleHorizontalAnimation.spring.stiffness = 175f
                    bubbleVerticalAnimation.spring.stiffness = 175f
                    bubbleReleasedAction()
                }
                counterMoveCalled = 0
            }
            MotionEvent.ACTION_CANCEL -> {
                if (counterMoveCalled == 10) {
                    bubbleHorizontalAnimation.spring.stiffness = 175f
                    bubbleVerticalAnimation.spring.stiffness = 175f
                    stickBubbleToWall()
                    hideCancelLayout()
                }
                counterMoveCalled = 0
            }
            else -> return@OnTouchListener false
        }
        true
    }

    /**
     * Receives every bubble touch first, so taps are recognised without the drag path moving the
     * bubble.
     */
    private val gestureDetector = GestureDetector(context, BubbleGestureListener())

    /**
     * Only offsets are stored; the bubble does not move on press.
     */
    private fun bubblePressedAction(view: View, motionEvent: MotionEvent) {
        deltaX = view.x - motionEvent.rawX
        deltaY = view.y - motionEvent.rawY
    }

    private fun bubbleReleasedAction() {
        // shouldCancelOnRelease comes from the last magnetToCancel call during the drag.
        if (isBubbleOnCancel()) hideBubble()
        else stickBubbleToWall()
        hideCancelLayout()
    }

    /**
     * Dragging closes an open card first, so the card never stays open under a moving bubble.
     */
    private fun bubbleMoveAction(motionEvent: MotionEvent) {
        if (cardVisibilityState == VisibilityState.Visible) {
            findViewById<AppCompatImageView>(R.id.iv_image).setOnClickListener {  }
            findViewById<AppCompatImageView>(R.id.iv_background).setOnTouchListener { _, _ -> false }
            hideCardView()
        }
        bubbleHorizontalAnimation.spring.stiffness = bubbleDragAnimationStiffness
        bubbleVerticalAnimation.spring.stiffness = bubbleDragAnimationStiffness
        val finalXBubble = motionEvent.rawX + deltaX
        val finalYBubble = motionEvent.rawY + deltaY
        // The cancel target appears once the bubble passes the vertical middle and hides when it
        // comes back; at exactly half nothing changes.
        if (finalYBubble > height / 2 && cancelVisibilityState == VisibilityState.Invisible) {
            showCancelLayout()
        } else if (finalYBubble < height / 2 && cancelVisibilityState == VisibilityState.Visible) {
            hideCancelLayout()
        }
        // When the magnet has already snapped the bubble onto the cancel icon, the finger position
        // is ignored.
        if (!magnetToCancel(finalXBubble, finalYBubble)) {
            bubbleHorizontalAnimation.animateToFinalPosition(finalXBubble)
            bubbleVerticalAnimation.animateToFinalPosition(finalYBubble)
        }
    }

    /**
     * Shrinks the card image so image, bubble and a dp16 gap fit the view height. Example: height
     * 2000, image 1800, bubble 160, dp16 48 gives space -8, so the image height becomes 1792.
     */
    private fun shrinkCardLayoutIfNeeded() {
        val params = findViewById<AppCompatImageView>(R.id.iv_image).layoutParams
        val space = height - (findViewById<AppCompatImageView>(R.id.iv_image).height + findViewById<AppCompatImageView>(R.id.iv_bubble).height + dp16)
        if (space < statusBarHeight || space < 0)
            params.height = findViewById<AppCompatImageView>(R.id.iv_image).height - abs(space)
        findViewById<AppCompatImageView>(R.id.iv_image).layoutParams = params
    }

    /**
     * Called from the listener itself, so the layout work below runs only once.
     */
    private fun removeGlobalLayoutListener() = viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

    /**
     * Looks up the platform status bar dimension by name; 0 when the resource isn't found.
     */
    internal val statusBarHeight: Int by lazy {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
    /**
     * These lazies read width and child sizes on first access and never update, so they must not
     * be read before layout.
     */
    private val bubbleXOnClick: Float by lazy { (width - findViewById<AppCompatImageView>(R.id.iv_bubble).width - dp16).toFloat() }
    private val bubbleYOnClick: Float by lazy { (statusBarHeight + dp16).toFloat() }
    private val minX: Int by lazy { dp16 }
    private val maxX: Int by lazy { width - findViewById<AppCompatImageView>(R.id.iv_bubble).width - dp16 }
    private val minY: Int by lazy { statusBarHeight + dp16 }
    private val maxY: Int by lazy { height - dp64 }
    /**
     * Runs after the first layout, when child positions and sizes are real. It places the card
     * image and arrow just below the bottom edge at once, without animating.
     */
    private val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        initCancelPosition()
        shrinkCardLayoutIfNeeded()
        removeGlobalLayoutListener()
        findViewById<AppCompatImageView>(R.id.iv_image).y = this.height.toFloat()
        findViewById<AppCompatImageView>(R.id.iv_arrow).y = this.height.toFloat()
    }

    /**
     * Inflation must come before initAnimation(), which looks up the child views the springs are
     * bound to.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ads_bubble, this, true)
        visibility = View.INVISIBLE
        initAnimation()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        findViewById<AppCompatImageView>(R.id.iv_bubble).setOnTouchListener(bubbleTouchListener)

        // No layout has run yet, so height is still 0 here; the global layout listener later moves
        // both views to the real height.
        bubbleRootVerticalSlideAnimation.animateToFinalPosition(this.height.toFloat())
        arrowVerticalSlideAnimation.animateToFinalPosition(this.height.toFloat())
    }

    private fun showBubble() {
        showBubbleAnimation()
    }

    /**
     * Picks a random bubble y between its limits. Example: top 0, bottom 2000, bubble height 160,
     * dp16 48 gives nextInt(208, 1792); if the limits cross, y is drawn from the dp16 band
     * starting at the lower limit.
     */
    private fun showBubbleAnimation() {
        findViewById<AppCompatImageView>(R.id.iv_bubble).alpha = 1f
        val minYBubble = top + findViewById<AppCompatImageView>(R.id.iv_bubble).height + dp16
        val maxYBubble = bottom - findViewById<AppCompatImageView>(R.id.iv_bubble).height - dp16
        val yBubble = try {
            if (maxYBubble < minYBubble) {
                Random.nextInt(minYBubble, minYBubble + dp16)
            } else {
                Random.nextInt(minYBubble, maxYBubble)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            dp16 // Random.nextInt throws on an empty range
        }
        // The bubble enters at maxX, its right-hand resting position.
        bubbleHorizontalAnimation.animateToFinalPosition(maxX.toFloat())
        bubbleVerticalAnimation.animateToFinalPosition(yBubble.toFloat())
    }

    /**
     * Called on a confirmed single tap; returns true so the detector reports the tap as handled.
     */
    private fun bubbleClick(): Boolean {
        bubbleHorizontalAnimation.spring.stiffness = 175f
        bubbleVerticalAnimation.spring.stiffness = 175f
        toggleCardView()
        return true
    }

    /**
     * Opening makes the card clickable and moves the bubble to its top-right spot; closing removes
     * that click action and sends the bubble back.
     */
    private fun toggleCardView() {
        if (cardVisibilityState == VisibilityState.Invisible) {
            findViewById<AppCompatImageView>(R.id.iv_image).setOnClickListener { checkClicked() }
            // Returning true consumes touches on the background while the card is open; closing
            // swaps in a listener returning false.
            findViewById<AppCompatImageView>(R.id.iv_background).setOnTouchListener { _, _ -> true }
            lastBubbleX = findViewById<AppCompatImageView>(R.id.iv_bubble).x
            lastBubbleY = findViewById<AppCompatImageView>(R.id.iv_bubble).y
            bubbleHorizontalAnimation.animateToFinalPosition(bubbleXOnClick)
            bubbleVerticalAnimation.animateToFinalPosition(bubbleYOnClick)
            showCardView()
        } else {
            findViewById<AppCompatImageView>(R.id.iv_image).setOnClickListener {  }
            findViewById<AppCompatImageView>(R.id.iv_background).setOnTouchListener { _, _ -> false }
            bubbleHorizontalAnimation.animateToFinalPosition(lastBubbleX)
            bubbleVerticalAnimation.animateToFinalPosition(lastBubbleY)
            hideCardView()
        }
    }

    /**
     * Stacks arrow and card under the bubble. Example: bubbleYOnClick 120, bubble 160, dp4 12,
     * arrow 30 puts the arrow at 292 and the card at 322.
     */
    private fun showCardView() {
        cardVisibilityState = VisibilityState.Visible
        findViewById<AppCompatImageView>(R.id.iv_arrow).x = bubbleXOnClick
        bubbleRootAlphaAnimation.animateToFinalPosition(1f)
        arrowAlphaAnimation.animateToFinalPosition(1f)
        bubbleRootVerticalSlideAnimation.animateToFinalPosition(bubbleYOnClick + dp4 + findViewById<AppCompatImageView>(R.id.iv_bubble).height + findViewById<AppCompatImageView>(R.id.iv_arrow).height)
        arrowVerticalSlideAnimation.animateToFinalPosition(bubbleYOnClick + findViewById<AppCompatImageView>(R.id.iv_bubble).height + dp4)
        rootAlphaAnimation.animateToFinalPosition(1f)
        // Opening the card counts as the ad being viewed.
        checkViewed()
    }

    /**
     * Slides card and arrow to the view height, just below the bottom edge, while fading them and
     * the background.
     */
    private fun hideCardView() {
        cardVisibilityState = VisibilityState.Invisible
        bubbleRootAlphaAnimation.animateToFinalPosition(0f)
        arrowAlphaAnimation.animateToFinalPosition(0f)
        bubbleRootVerticalSlideAnimation.animateToFinalPosition(this.height.toFloat())
        arrowVerticalSlideAnimation.animateToFinalPosition(this.height.toFloat())
        rootAlphaAnimation.animateToFinalPosition(0f)
    }

    /**
     * The gradient is made visible before fading in because its visibility is never reset when
     * hidden.
     */
    private fun showCancelLayout() {
        findViewById<AppCompatImageView>(R.id.iv_cancel_gradient).visibility = View.VISIBLE
        cancelVisibilityState = VisibilityState.Visible
        cancelSlideAnimation.animateToFinalPosition(cancelY)
        cancelRootAlphaAnimation.animateToFinalPosition(1f)
        cancelAlphaAnimation.animateToFinalPosition(1f)
    }

    private fun hideCancelLayout() {
        cancelVisibilityState = VisibilityState.Invisible
        cancelSlideAnimation.animateToFinalPosition(this.height.toFloat())
        cancelRootAlphaAnimation.animateToFinalPosition(0f)
        cancelAlphaAnimation.animateToFinalPosition(0f)
    }

    /**
     * Must run after layout: it saves the icon's laid-out y, then sends the icon below the bottom
     * edge until a drag needs it.
     */
    private fun initCancelPosition() {
        cancelY = findViewById<AppCompatImageView>(R.id.iv_cancel).y
        cancelSlideAnimation.animateToFinalPosition(this.height.toFloat())
    }

    private fun isBubbleOnCancel() = shouldCancelOnRelease

    /**
     * Uses the sum of x and y distances between the proposed bubble corner and the cancel icon
     * corner; under dp72 the bubble snaps and the icon grows to 1.5.
     */
    private fun magnetToCancel(finalXBubble: Float, finalYBubble: Float): Boolean {
        if (cancelVisibilityState == VisibilityState.Visible) {
            val dxyBubble = abs(finalXBubble - findViewById<AppCompatImageView>(R.id.iv_cancel).x) + abs(finalYBubble - findViewById<AppCompatImageView>(R.id.iv_cancel).y)
            if (dxyBubble < dp72) {
                // Half the size difference centres the bubble on the icon. Example: bubble 160 and
                // icon 120 give 40, so the bubble goes 20 left of the icon's x.
                val deltaXBubble = findViewById<AppCompatImageView>(R.id.iv_bubble).width - findViewById<AppCompatImageView>(R.id.iv_cancel).width
                val deltaYBubble = findViewById<AppCompatImageView>(R.id.iv_bubble).height - findViewById<AppCompatImageView>(R.id.iv_cancel).height
                bubbleVerticalAnimation.animateToFinalPosition(findViewById<AppCompatImageView>(R.id.iv_cancel).y - deltaYBubble / 2)
                bubbleHorizontalAnimation.animateToFinalPosition(findViewById<AppCompatImageView>(R.id.iv_cancel).x - deltaXBubble / 2)
                cancelHorizontalZoomAnimation.animateToFinalPosition(1.5f)
                cancelVerticalZoomAnimation.animateToFinalPosition(1.5f)
                shouldCancelOnRelease = true
                return true
            } else {
                cancelHorizontalZoomAnimation.animateToFinalPosition(1f)
                cancelVerticalZoomAnimation.animateToFinalPosition(1f)
                shouldCancelOnRelease = false
                return false
            }
        }
        shouldCancelOnRelease = false
        return false
    }

    /**
     * Reached when the bubble is released over the cancel icon; the view then removes itself.
     */
    private fun hideBubble() {
        findViewById<AppCompatImageView>(R.id.iv_bubble).x = 0f
        findViewById<AppCompatImageView>(R.id.iv_bubble).y = 0f
        findViewById<AppCompatImageView>(R.id.iv_bubble).visibility = View.INVISIBLE
        close()
    }

    /**
     * Snaps to the nearer side. Example: width 1080, bubble 160, dp16 48: x 600 gives 872, x 300
     * gives 48; y stays where it was.
     */
    private fun stickBubbleToWall() {
        val finalXBubble = if (findViewById<AppCompatImageView>(R.id.iv_bubble).x >= width / 2) width.toFloat().minus(findViewById<AppCompatImageView>(R.id.iv_bubble).width).minus(dp16).toFloat() else dp16.toFloat()
        bubbleHorizontalAnimation.animateToFinalPosition(finalXBubble)
        bubbleVerticalAnimation.animateToFinalPosition(findViewById<AppCompatImageView>(R.id.iv_bubble).y)
    }

    /**
     * Outside a ViewGroup the view is hidden with GONE instead of removed.
     */
    private fun close() {
        (parent as? ViewGroup)?.removeView(this) ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Each spring takes its force from BubbleUtils.
     */
    private fun initAnimation() {
        initBubbleAnimation()
        initAnimationCard()
        initAnimationCancel()
        initBackgroundWindowCard()
    }

    private fun initBubbleAnimation() {
        bubbleVerticalAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_bubble), DynamicAnimation.Y).apply { spring = BubbleUtils.yAnimForce }
        bubbleHorizontalAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_bubble), DynamicAnimation.X).apply { spring = BubbleUtils.xAnimForce }
    }

    private fun initAnimationCard() {
        bubbleRootAlphaAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_image), DynamicAnimation.ALPHA).apply { spring = BubbleUtils.alphaAnimForceCustomLayout }
        bubbleRootVerticalSlideAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_image), DynamicAnimation.Y).apply { spring = BubbleUtils.slideYAnimForceCustomLayout }
        arrowAlphaAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_arrow), DynamicAnimation.ALPHA).apply { spring = BubbleUtils.alphaAnimForceArrow }
        arrowVerticalSlideAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_arrow), DynamicAnimation.Y).apply { spring = BubbleUtils.slideYAnimForceArrow }
    }

    private fun initBackgroundWindowCard() {
        rootAlphaAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_background), DynamicAnimation.ALPHA).apply { spring = BubbleUtils.backgroundWindowAnimForce }
    }

    private fun initAnimationCancel() {
        cancelSlideAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_cancel), DynamicAnimation.Y).apply { spring = BubbleUtils.slideYAnimForceCancel }
        cancelAlphaAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_cancel), DynamicAnimation.ALPHA).apply { spring = BubbleUtils.alphaAnimForceCancelLayout }
        cancelRootAlphaAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_cancel_gradient), DynamicAnimation.ALPHA).apply { spring = BubbleUtils.alphaAnimForceCancelLayout }
        cancelHorizontalZoomAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_cancel), DynamicAnimation.SCALE_X).apply { spring = BubbleUtils.zoomAnimForceCancel }
        cancelVerticalZoomAnimation = SpringAnimation(findViewById<AppCompatImageView>(R.id.iv_cancel), DynamicAnimation.SCALE_Y).apply { spring = BubbleUtils.zoomAnimForceCancel }
    }

    /**
     * A single tap is confirmed only once a double tap is ruled out, so opening the card waits
     * slightly after the finger lifts.
     */
    private inner class BubbleGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return bubbleClick()
        }
    }

    private enum class VisibilityState {
        Visible,
        Invisible
    }


}
