/*
 * An image view that shows an ad, reports impressions and clicks through Tracking, and draws a
 * rounded, bordered frame. Until initWith runs, the lateinit collaborators are unset, so it must
 * be called before loadWith. initWith registers two adapter objects that route Tracking and
 * AdLoader callbacks into private handlers. When the loader calls refresh, the image file is set
 * and the view is shown, and a visibility check then triggers an impression. Click, view, load and
 * error results are posted to the view's queue. For clicks and errors, AdBehavior gets the first
 * chance to handle them, and local blocks or defaults run only when it declines.
 */
package com.norleria.carosello.ads.ui

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.norleria.carosello.R
import com.norleria.carosello.ads.errors.AdImageLoadingError
import com.norleria.carosello.ads.ui.interfaces.AdLoaderResultsInterface
import com.norleria.carosello.ads.ui.interfaces.AdViewGraphicsSettings
import com.norleria.carosello.ads.ui.interfaces.AndroidAdTrackableView
import com.norleria.carosello.ads.ui.logic.AdBehavior
import com.norleria.carosello.ads.ui.logic.AdLoader
import com.norleria.carosello.common.ui.interfaces.TrackingResultsInterface
import com.norleria.carosello.common.ui.interfaces.ViewInterface
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.carosello.util.AndroidVisibilityChecker
import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.errors.KTError
import com.norleria.core.errors.ThrowableError
import com.norleria.core.utils.logging.Logger
import com.norleria.dp
import java.io.File

class AdImageView : AppCompatImageView, AndroidAdTrackableView, ViewInterface, AdViewGraphicsSettings {

    /**
     * Assigned only by initWith; loadWith, loaded() and any callback reach these fields and fail
     * if initWith has not run.
     */
    lateinit var adTracking: Tracking
    lateinit var containerView: View
    lateinit var adLoader: AdLoader
    lateinit var logger: Logger
    lateinit var adBehavior: AdBehavior

    /**
     * Result of the most recent visibility check; false until the first check after an image is
     * shown.
     */
    private var visibleForImpression = false
    private var clickAction: ((bubbleUrl: String) -> Unit)? = null
    private var viewAction: (() -> Unit)? = null
    private var errorsAction: ((errors: List<KTError>) -> Unit)? = null
    private var loadAction: (() -> Unit)? = null
    /**
     * Used only when a clickAction is set: true makes the URL open after the block runs.
     */
    private var allowDefaultBehavior = true
    /**
     * Stroke paint for the border drawn in onDraw; its width and colour come from XML attributes
     * or the setters below.
     */
    private var borderPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    /**
     * Holds the value given by getDimension on the XML path, or the result of dp() when set in
     * code; it is used both for the outline and for the border corners.
     */
    private var cornerRadiusDp: Float = 0f

    /**
     * Kept as a field so a single adapter instance is registered with Tracking.
     */
    private val trackingResultsInterface = object : TrackingResultsInterface {
        override fun clicked(url: String) {
            this@AdImageView.clicked(url)
        }

        override fun viewed() {
            this@AdImageView.viewed()
        }

        override fun errors(errors: List<KTError>) {
            this@AdImageView.errors(errors)
        }
    }

    /**
     * refresh ignores bubbleImagePath; only imagePath is loaded.
     */
    private val loaderResultsInterface = object : AdLoaderResultsInterface {
        override fun loadingCompleted() {
            this@AdImageView.loadingCompleted()
        }

        override fun refresh(imagePath: String, bubbleImagePath: String?) {
            this@AdImageView.refresh(imagePath)
        }

        override fun errors(errors: List<KTError>) {
            this@AdImageView.errors(errors)
        }
    }

    constructor(context: android.content.Context) : super(context) {
        tag = TAG
        // The view stays invisible until loadImage has set an image.
        hide()
        // The outline reads cornerRadiusDp each time it is requested, and with clipToOutline the
        // image is clipped to the same rounded rectangle as the border.
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View?, outline: android.graphics.Outline?) {
                if (view == null) return
                if (outline == null) return
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusDp)
            }
        }
        clipToOutline = true
        scaleType = ScaleType.CENTER_CROP
        init(context, null)
    }

    constructor(context: android.content.Context, attrs: android.util.AttributeSet) : super(context, attrs) {
        tag = TAG
        hide()
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View?, outline: android.graphics.Outline?) {
                if (view == null) return
                if (outline == null) return
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusDp)
            }
        }
        clipToOutline = true
        scaleType = ScaleType.CENTER_CROP
        init(context, attrs)
    }

    constructor(
        context: android.content.Context,
        attrs: android.util.AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        tag = TAG
        hide()
        outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(view: android.view.View?, outline: android.graphics.Outline?) {
                if (view == null) return
                if (outline == null) return
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusDp)
            }
        }
        clipToOutline = true
        scaleType = ScaleType.CENTER_CROP
        init(context, attrs)
    }

    /**
     * The flag is stored before impression is called, so visible() already returns the new value
     * when adTracking.impression receives this view.
     */
    private fun setVisibleForImpression(value: Boolean) {
        visibleForImpression = value
        impression()
    }

    override fun initWith(
        container: View,
        adTracking: Tracking,
        adLoader: AdLoader,
        adBehavior: AdBehavior,
        logger: Logger
    ) {
        this.containerView = container
        this.adTracking = adTracking
        this.adLoader = adLoader
        this.adBehavior = adBehavior
        this.logger = logger
        // The result interfaces are registered here, before loadWith, so the loader's first
        // results reach this view.
        adTracking.resultsInterface(trackingResultsInterface)
        adLoader.resultsInterface(loaderResultsInterface)
        listenForClicks()
    }

    override fun loadWith(spaceName: String) {
        adLoader.load(spaceName)
    }

    override fun clickAction(allowDefaultBehavior: Boolean, block: (bubbleUrl: String) -> Unit) {
        this.clickAction = block
        this.allowDefaultBehavior = allowDefaultBehavior
    }

    override fun viewAction(block: () -> Unit) {
        this.viewAction = block
    }

    override fun loadAction(block: () -> Unit) {
        this.loadAction = block
    }

    override fun errorAction(block: (errors: List<KTError>) -> Unit) {
        this.errorsAction = block
    }
    override fun visible(): Boolean = visibleForImpression
    override fun loaded(): Boolean = adLoader.loaded()
    /**
     * Each check stores the result and always calls impression, whether or not the view is
     * visible.
     */
    override fun checkVisibilityFor(container: View, cell: View) {
        setVisibleForImpression(AndroidVisibilityChecker.check(container, cell))
    }

    private fun init(context: android.content.Context, attrs: android.util.AttributeSet?) {
        if (attrs != null) {
            // Missing attributes default to 0, which gives square corners, a zero stroke width and
            // a transparent colour; the typed array is recycled once it has been read.
            val array = context.obtainStyledAttributes(attrs, R.styleable.AdImageView)
            cornerRadiusDp = array.getDimension(R.styleable.AdImageView_ad_corner_radius, 0f)
            borderPaint.apply { strokeWidth = array.getDimension(R.styleable.AdImageView_ad_border_width, 0f) }
            borderPaint.apply { color = array.getColor(R.styleable.AdImageView_ad_border_color, 0) }
            array.recycle()
        }
    }

    override fun cornerRadius(dp: Float) {
        cornerRadiusDp = dp.dp()
        invalidate()
    }

    override fun borderWidth(dp: Float) {
        borderPaint.apply { strokeWidth = dp.dp() }
        invalidate()
    }

    override fun borderColor(color: Color) {
        borderPaint.apply { this.color = color.toArgb() }
        invalidate()
    }

    override fun onDraw(canvas: android.graphics.Canvas?) {
        super.onDraw(canvas)
        // A stroke is centred on the rectangle edge, so half the border width falls outside the
        // view bounds.
        canvas?.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), cornerRadiusDp, cornerRadiusDp, borderPaint)
    }

    private fun click() = adTracking.click(this, adLoader.spaceName())
    private fun impression() = adTracking.impression(this, adLoader.spaceName())

    private fun loadingCompleted() {
        // Posting runs the user block on the view's message queue whichever thread reports the
        // result.
        post {
            loadAction?.invoke()
        }
    }

    private fun clicked(url: String) = post {
        // AdBehavior.click returns false when it does not handle the URL, and only then does local
        // handling run.
        if (adBehavior.click(url).not()) localClickBehavior(url)
    }

    private fun viewed() {
        post {
            viewAction?.invoke()
        }
    }

    private fun errors(errors: List<KTError>) = post {
        if (adBehavior.errors(errors).not()) localErrorsBehavior(errors)
    }

    private fun refresh(imagePath: String) = loadImage(imagePath)

    private fun loadImage(imagePath: String) {
        val imageFile = File(imagePath)
        // For example, a path whose file was deleted skips the image update and reports an
        // AdImageLoadingError through the same path as loader errors.
        if (imageFile.exists()) {
            post {
                setImageURI(android.net.Uri.fromFile(imageFile))
                show()
                // The second post queues the visibility check behind the image and visibility
                // change, so it runs in a later message.
                post {
                    checkImpression()
                }
            }
        } else {
            errors(
                listOf(
                    AdImageLoadingError("Could not load ${adLoader.spaceName()} image because the image file at path $imagePath does not exist.")
                )
            )
        }
    }

    private fun checkImpression() {
        checkVisibilityFor(containerView, this)
    }

    private fun localClickBehavior(bubbleUrl: String) {
        // With a block set, the block runs first and the URL opens only if allowDefaultBehavior is
        // true; with no block, the URL always opens.
        clickAction?.also {
            it.invoke(bubbleUrl)
            if (allowDefaultBehavior) defaultClickBehavior(bubbleUrl)
        } ?: defaultClickBehavior(bubbleUrl)
    }

    private fun defaultClickBehavior(bubbleUrl: String) {
        // Any exception from startActivity is caught, and only its stack trace is printed.
        kotlin.runCatching {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(bubbleUrl)))
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun localErrorsBehavior(errors: List<KTError>) {
        errorsAction?.let {
            // This is already running in a posted message, and the user block is posted again to
            // run one message later.
            post {
                it.invoke(errors)
            }
        } ?: defaultErrorsBehavior(errors)
    }

    private fun defaultErrorsBehavior(errors: List<KTError>) {
        // Builds one line per error, for example "err -> reason\n" for an ErrorWithReason; an
        // empty list logs an empty string.
        var string = ""
        errors.forEach {
            string += when (it) {
                is ThrowableError -> "$it -> ${it.t?.stackTraceToString()}\n"
                is ErrorWithReason -> "$it -> ${it.reason}\n"
                else -> "$it\n"
            }
        }
        logger.log(string)
    }

    private fun hide() {
        visibility = View.INVISIBLE
    }

    private fun show() {
        visibility = View.VISIBLE
    }

    private fun listenForClicks() {
        setOnClickListener {
            click()
        }
    }

    companion object {
        const val TAG = "AdImageView"
    }
}
