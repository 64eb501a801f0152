/*
 * A header bar view that shows a title and a profile image and fades its background between two
 * colors as a scrolling view reports its offset. Registered as a scroll listener, onScrollChange
 * turns scrollY into a progress value between the start and end positions. updateGraphics then
 * samples an ARGB animator at that fraction, paints the background, sets a small elevation and
 * reports the color through colorChanged. Any color change rebuilds the animator, so the next
 * scroll event uses the new colors.
 */
package com.norleria.ui.views.headerbar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.norleria.commons.getActivity
import com.norleria.commons.dp
import com.norleria.commons.normalizeInverted
import com.norleria.ui.R
import com.norleria.ui.utils.animation.LongTouchAnimation
import java.io.File

class HeaderBar : FrameLayout, View.OnScrollChangeListener {

    /**
     * Interpolation fraction from the last scroll event, never below zero; 0 selects the start
     * color and 1 the end color.
     */
    private var scrollProgress = 0f
    /**
     * Set once progress goes above 1, so updateGraphics runs only once beyond that point; cleared
     * when progress returns to 1 or less.
     */
    private var graphicsAlreadyUpdated = false

    /**
     * The setter rebuilds the animator; the initial values go straight to the backing fields
     * without running it.
     */
    private var startBackgroundColor: Int =
        ContextCompat.getColor(context, R.color.im_gray_98)
        set(value) {
            field = value
            updateValueAnimator()
        }
    private var endBackgroundColor: Int = ContextCompat.getColor(context, R.color.im_white)
        set(value) {
            field = value
            updateValueAnimator()
        }

    private var startPositionY = 0f
    private var endPositionY = 50f.dp()

    /**
     * Declared after both colors so that its initializer reads their initial values;
     * updateValueAnimator replaces it rather than changing it.
     */
    private var animator: ValueAnimator? = ValueAnimator.ofObject(
        ArgbEvaluator(),
        startBackgroundColor,
        endBackgroundColor
    )

    /**
     * Last color applied to the background; only updateGraphics changes it.
     */
    var currentColor: Int = startBackgroundColor
    /**
     * No callback can be assigned before the constructor calls defaultConfig, so that first call
     * reaches this empty default.
     */
    var colorChanged: (color: Int) -> Unit = { }

    private val backgroundView: View
    private val titleView: AppCompatTextView
    private val profileView: View
    private val imageView: AppCompatImageView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_header_bar, this)
        backgroundView = findViewById(R.id.cl_root)
        titleView = findViewById(R.id.tv_title)
        profileView = findViewById(R.id.cv_image_background)
        imageView = findViewById(R.id.civ_image)

        defaultConfig()
    }

    /**
     * defaultConfig runs before the XML attributes are read, so the background keeps the default
     * start color until the first scroll event.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_header_bar, this)
        backgroundView = findViewById(R.id.cl_root)
        titleView = findViewById(R.id.tv_title)
        profileView = findViewById(R.id.cv_image_background)
        imageView = findViewById(R.id.civ_image)

        defaultConfig()
        initWithAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_header_bar, this)
        backgroundView = findViewById(R.id.cl_root)
        titleView = findViewById(R.id.tv_title)
        profileView = findViewById(R.id.cv_image_background)
        imageView = findViewById(R.id.civ_image)

        defaultConfig()
        initWithAttributes(attrs)
    }

    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // One minus the normalized offset, floored at zero; a normalized value of 0.25 gives
        // progress 0.75, and any value above 1 gives 0.
        scrollProgress =
            maxOf(1f - normalizeInverted(scrollY.toFloat(), startPositionY, endPositionY), 0f)
        // At or below 1 the graphics follow every event; above 1 they update once and then stay
        // fixed until progress drops back.
        if (scrollProgress <= 1f) graphicsAlreadyUpdated = false
        if (scrollProgress > 1f && !graphicsAlreadyUpdated) {
            graphicsAlreadyUpdated = true
            updateGraphics()
        }
        if (!graphicsAlreadyUpdated) {
            updateGraphics()
        }
    }

    private fun updateGraphics() {
        animator?.setCurrentFraction(scrollProgress)
        currentColor = (animator?.animatedValue as? Int) ?: startBackgroundColor
        backgroundView.setBackgroundColor(currentColor)
        // Elevation follows progress but is capped at dp(1f); progress 0.4 gives dp(0.4), progress
        // 3 gives dp(1f).
        backgroundView.elevation =
            if (scrollProgress.dp() > 1f.dp()) 1f.dp() else scrollProgress.dp()
        colorChanged(currentColor)
    }

    /// Access and configure the scroll view position y relative to the header bar to cause the color transition and drop shadow
    fun startColor(@ColorInt color: Int) {
        startBackgroundColor = color
    }

    fun endColor(@ColorInt color: Int) {
        endBackgroundColor = color
    }

    fun startColorRes(@ColorRes colorRes: Int) {
        startBackgroundColor = ContextCompat.getColor(context, colorRes)
    }

    fun endColorRes(@ColorRes colorRes: Int) {
        endBackgroundColor = ContextCompat.getColor(context, colorRes)
    }

    /**
     * Compared against scrollY; nothing is redrawn until the next scroll event.
     */
    fun startPositionY(y: Float) {
        this.startPositionY = y
    }

    fun endPositionY(y: Float) {
        this.endPositionY = y
    }

    fun title(title: String) {
        titleView.text = title
    }

    fun titleRes(@StringRes titleRes: Int) {
        titleView.setText(titleRes)
    }

    fun image(source: Any?) {
        val imageView = this.imageView
        // Loads only when the view's context resolves to an activity that is neither finishing nor
        // destroyed; otherwise the call does nothing.
        getActivity(imageView.context)?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                it.runOnUiThread {
                    // An existing CENTER_CROP scale type is kept; any other scale type becomes
                    // CENTER_INSIDE.
                    if (imageView.scaleType != ImageView.ScaleType.CENTER_CROP) {
                        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }

                    // Any other source, including null, leaves the current image as it is, with no
                    // placeholder.
                    val request = when (source) {
                        is Uri -> Glide.with(imageView).load(source)
                        is File -> Glide.with(imageView).load(source)
                        is Bitmap -> Glide.with(imageView).load(source)
                        is String -> Glide.with(imageView).load(source)
                        is Int -> Glide.with(imageView).load(source)
                        is Drawable -> Glide.with(imageView).load(source)
                        else -> null
                    }

                    request?.also {
                        val builder = it.placeholder(R.drawable.ic_avatar_female_placeholder)
                            .error(R.drawable.ic_avatar_female_placeholder)
                        // The same drawable serves as placeholder and error image; attaching it to
                        // the view is posted to the view's message queue.
                        imageView.post { builder.into(imageView) }
                    }

                }
            }
        }
    }

    fun profileAction(block: () -> Unit) {
        // Each call gives a new LongTouchAnimation the profile view and the block.
        LongTouchAnimation(profileView) { block() }
    }

    fun hideProfileView() {
        profileView.visibility = View.GONE
    }

    /// Apply custom or default configuration
    private fun initWithAttributes(attrs: AttributeSet?) {
        // Null attributes change nothing; each missing attribute keeps the current value, except a
        // missing text, which sets an empty title.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.HeaderBar).apply {
                // Assigning through the setter rebuilds the animator for each color that is read.
                startBackgroundColor = getColor(
                    R.styleable.HeaderBar_hb_start_background_color,
                    startBackgroundColor
                )
                endBackgroundColor =
                    getColor(R.styleable.HeaderBar_hb_end_background_color, endBackgroundColor)
                startPositionY =
                    getDimension(R.styleable.HeaderBar_hb_start_position_y, startPositionY)
                endPositionY = getDimension(R.styleable.HeaderBar_hb_end_position_y, endPositionY)

                val text = getString(R.styleable.HeaderBar_android_text)
                title(text ?: "")

                // Recycled only after every value has been read from the typed array.
                recycle()
            }
        }
    }

    /**
     * The fraction is set by hand in updateGraphics; the animator is never started.
     */
    private fun updateValueAnimator() {
        animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            startBackgroundColor,
            endBackgroundColor
        )
    }

    private fun defaultConfig() {
        backgroundView.setBackgroundColor(currentColor)
        colorChanged(currentColor)
    }
}
