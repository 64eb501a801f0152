/*
 * Shows an ad image inside a rounded frame and reports impressions and clicks for it.
 * loadSpaceName asks AdsRepository for an ad. load then decodes the ad's local image file with
 * Glide and marks the view Ready. From then on, scroll, draw and visibility changes run
 * checkViewed, which logs one impression per ad, and taps run checkClicked, which logs a click and
 * passes the click URL to clickAction. Sibling views named in the layout attributes follow this
 * view's visibility.
 */
package com.norleria.ads.gui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norleria.ads.R
import com.norleria.ads.common.enums.AdViewLoadState
import com.norleria.ads.core.interfaces.AdViewInterface
import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.commons.delayMillis
import com.norleria.commons.dp
import com.norleria.commons.getActivity
import com.norleria.commons.screenHeight
import com.norleria.commons.screenWidth
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AdImageView : AppCompatImageView, AdViewInterface, KoinComponent {
    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(context, attrs) }

    private var adInfo: AdInfo? = null

    private var loadState: AdViewLoadState = AdViewLoadState.Loading

    private var clicked: Boolean = false
    private var viewed: Boolean = false
    override var loadAction: () -> Unit = { }
    override var errorAction: (Throwable?) -> Unit = { }
    override var clickAction: (String) -> Unit = { }

    private val adsEventsRepository: AdsEventsRepository by inject()
    private val adsRepository: AdsRepository by inject()
    private val adScope = CoroutineScope(Dispatchers.IO)

    /**
     * Resource ids resolved from the ad_linked_views attribute in init; turned into View
     * references later in onFinishInflate.
     */
    private val linkedViewsIds = arrayListOf<Int>()
    private lateinit var viewVisibleRect: Rect
    private lateinit var screenRect: Rect

    private fun init(context: Context, attrs: AttributeSet?) {
        viewVisibleRect = Rect()
        screenRect = Rect(0, 0, screenWidth(), screenHeight())
        // Any scroll in the view tree re-checks visibility, so an impression can be logged without
        // a redraw.
        viewTreeObserver.addOnScrollChangedListener { checkViewed() }
        setOnClickListener { checkClicked() }
        // Stays hidden until load finishes and sets VISIBLE; linked views copy this state.
        visibility = INVISIBLE

        if (attrs != null) {
            // Linked views are given as a comma separated list of id names
            context.obtainStyledAttributes(attrs, R.styleable.AdImageView).let {
                val tags = it.getString(R.styleable.AdImageView_ad_linked_views)
                (tags?.split(',') ?: emptyList()).forEach { name ->
                    linkedViewsIds.add(it.resources.getIdentifier(name, "id", context.packageName))
                }
                // TypedArray must be recycled after use; the ids have already been copied out at
                // this point.
                it.recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The lookup goes through the parent, so only views inside the parent's subtree can be
        // linked.
        delayMillis(100) {
            val parentView = parent as? View
            linkedViewsIds.forEach { id ->
                parentView
                    ?.findViewById<View>(id)
                    ?.let {
                        // Each linked view starts with this view's visibility, which is INVISIBLE
                        // until an ad loads, then follows every later setVisibility call.
                        it.visibility = this.visibility
                        linkedViews.add(it)
                    }
            }
        }
    }

    /**
     * The setter converts to pixels with dp, so assigning 10 stores dp(10). The default is already
     * dp(15f) and is not converted again.
     */
    var cornerRadiusDp: Float = 15f.dp()
        set(value) { field = value.dp() }
    var roundCorners: Boolean = true

    private val bitmapDrawablePaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) }
    private val clipPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY) }
    private val paint: Paint = Paint().apply { isAntiAlias = true; color = Color.WHITE }
    private val bounds = Rect()
    private val boundsF = RectF()

    /**
     * For rounded corners, two layers are saved. The first collects the image drawn by
     * super.onDraw and is composited with SRC_ATOP. The second holds a white rounded rectangle and
     * is merged into the first with MULTIPLY. The two restore calls unwind them in reverse order,
     * so each must stay paired with a saveLayer. boundsF is set only in the first branch, and the
     * second branch reuses it.
     */
    override fun onDraw(canvas: Canvas?) {
        if (roundCorners) {
            canvas?.getClipBounds(bounds)
            boundsF.set(bounds)
            canvas?.saveLayer(boundsF, bitmapDrawablePaint)
        }
        super.onDraw(canvas)
        if (roundCorners) {
            canvas?.saveLayer(boundsF, clipPaint)
            canvas?.drawARGB(0, 0, 0, 0)
            canvas?.drawRoundRect(boundsF, cornerRadiusDp, cornerRadiusDp, paint)
            canvas?.restore()
            canvas?.restore()
        }
        checkViewed()
    }

    private val linkedViews = arrayListOf<View>()
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        checkViewed()
        linkedViews.forEach { it.visibility = visibility }
    }

    // Check If view shown on screen
    override fun checkViewed(): Boolean {
        if (loadState == AdViewLoadState.Loading) { return false }
        if (!this.isShown) { return false }
        getGlobalVisibleRect(viewVisibleRect)
        if (!viewVisibleRect.intersect(screenRect)) { return false }
        if (viewVisibleRect.height().toFloat() / height < 0.5f) { return true }
        impression()
        return true
    }

    override fun checkClicked(): Boolean {
        if (!this.isShown) { return false }
        // click yields null unless the view is Ready and holds an ad, so clickAction only ever
        // receives a real URL.
        val clickUrl = click()
        if (clickUrl == null) { return false }
        clickAction(clickUrl)
        return true
    }

    /**
     * Asking again for the space of the current ad does nothing. Any other name fetches on the IO
     * scope. On success the viewed and clicked flags are reset, so the new ad can log its own
     * impression. On failure errorAction gets null.
     */
    override fun loadSpaceName(spaceName: String) =
        if ((spaceName contentEquals (this.adInfo?.ad?.spaceName ?: ""))) Unit
        else adScope.launch {
            adsRepository.getAd(spaceName).either({
                this@AdImageView.viewed = false
                this@AdImageView.clicked = false
                this@AdImageView.adInfo = it
                load()
            }, { errorAction(null) })
        }.let { Unit }

    private fun click(): String? {
        if (loadState != AdViewLoadState.Ready) { return null }
        val ad = this.adInfo?.ad ?: return null
        clicked = true
        adScope.launch { adsEventsRepository.click(ad) }
        return ad.tracking.clicksUrl
    }

    private fun impression() {
        // The viewed flag limits impressions to one per loaded ad; loadSpaceName clears it for the
        // next ad.
        if (viewed) { return }
        if (loadState != AdViewLoadState.Ready) { return }
        val ad = this.adInfo?.ad ?: return
        viewed = true
        adScope.launch { adsEventsRepository.impression(ad) }
    }

    internal fun load() {
        adInfo?.image?.filePath?.let { filePath ->
            adScope.launch(Dispatchers.Main) {
                // Draws a white rounded backdrop with the same radius on all four corners; each
                // corner takes an x and a y value, hence eight entries.
                background = ShapeDrawable(
                    RoundRectShape(floatArrayOf(
                        cornerRadiusDp, cornerRadiusDp, cornerRadiusDp, cornerRadiusDp,
                        cornerRadiusDp, cornerRadiusDp, cornerRadiusDp, cornerRadiusDp
                    ), null, null)
                ).apply { paint.color = Color.WHITE }

                val imageView = this@AdImageView
                val file = File(filePath)
                val target =
                    getActivity(context)?.let {
                        // A finishing or destroyed activity yields no request, so nothing is
                        // loaded into a dead screen.
                        if (it.isFinishing || it.isDestroyed) {
                            return@let null
                        }
                        return@let Glide.with(context)
                    }?.let { manager ->
                        val onError = errorAction
                        val onLoad = loadAction
                        return@let manager.load(file)
                            ?.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            ?.listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    // Returning false lets Glide carry on with its usual failure
                                    // and success handling after the callback.
                                    onError(e); return false
                                }

                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    onLoad(); return false
                                }
                            })
                    }

                // submit().get() blocks until the image decodes, so it runs on IO. With no
                // request, the image is set to null, and the view still becomes visible and Ready.
                imageView.setImageDrawable(if (target == null) null else try {
                    withContext(Dispatchers.IO) {
                        target.submit().get().let { withContext(Dispatchers.Main) { it } }
                    }
                } catch (e: Exception) {
                    return@launch
                })
                imageView.visibility = View.VISIBLE
                loadState = AdViewLoadState.Ready
                checkViewed()
            }
        } ?: errorAction(null)
    }
}
