/*
 * Draws a frame layout as a card with four separately rounded corners, elevation and a themed
 * background color. The constructor reads styled attributes, works out the background color and
 * elevation, then hands them to one shared implementation object through a private delegate. Every
 * later radius, color and elevation call goes through that implementation with the same delegate.
 * The implementation writes padding and minimum size back through the delegate, which always adds
 * the user's content padding on top of the shadow padding and never lowers a user-set minimum.
 * Drawing clips children and background to a path built from the four radii.
 */
package com.norleria.ui.views.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.norleria.ui.R

/**
 * ImCardView - Rounded Card View.
 *
 * attributes:
 *  - cv_elevation              Sets the elevation of ImCardView shadow.
 *  - cv_use_compat_padding     Whether to automatically add shadow-incurred padding.
 *  - cv_top_left_radius        Sets the radius of the top-left corner of the card.
 *  - cv_top_right_radius       Sets the radius of the top-right corner of the card.
 *  - cv_bottom_left_radius     Sets the radius of the bottom-left corner of the card.
 *  - cv_bottom_right_radius    Sets the radius of the bottom-right corner of the card.
 *  - cv_background_color       Sets background color of this card. Defaults to a light or dark card color,
 *                              chosen by the brightness of the theme's ?attr/colorBackground value.
 *
 */
open class ImCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.cv_style
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Single-entry attribute array, so the theme's background color is read back at index 0.
         */
        private val COLOR_BACKGROUND_ATTR = intArrayOf(android.R.attr.colorBackground)
        /**
         * One implementation instance serves every card; each call passes that card's delegate so
         * the implementation knows which card to act on.
         */
        private val IMPL: CardViewImpl = CardViewApi21Impl()

        init {
            // Runs once, when the companion object is first initialized, so it always happens
            // before any card's constructor calls initialize.
            IMPL.initStatic()
        }

    }

    /**
     * Bridge handed to the implementation; it forwards to this card's fields and to the superclass
     * methods that the card itself overrides.
     */
    private val mCardViewDelegate = object : CardViewDelegate {

        // Keeps the drawable and also installs it as the view background, so assigning this
        // property is what makes the card's fill visible.
        override var cardBackground: Drawable? = null
            set(drawable) {
                field = drawable
                background = drawable
            }

        override val cardView: View
            get() = this@ImCardView

        override val useCompatPadding: Boolean
            get() = this@ImCardView.getUseCompatPadding()

        override val preventCornerOverlap: Boolean
            get() = this@ImCardView.getPreventCornerOverlap()

        // Records the shadow insets, then applies shadow plus content padding on each side, e.g.
        // shadow left 4 and content left 8 give a real left padding of 12.
        override fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
            mShadowBounds.set(left, top, right, bottom)
            // Calls the superclass, because this class's own setPadding does nothing.
            super@ImCardView.setPadding(left + mContentPadding.left, top + mContentPadding.top,
                right + mContentPadding.right, bottom + mContentPadding.bottom
            )
        }

        // Only raises the minimum size past what the user asked for, e.g. a user minimum width of
        // 100 ignores a request for 80 but applies 120.
        override fun setMinWidthHeightInternal(width: Int, height: Int) {
            // Goes to the superclass so mUserSetMinWidth keeps the user's value instead of the
            // implementation's.
            if (width > mUserSetMinWidth) super@ImCardView.setMinimumWidth(width)

            if (height > mUserSetMinHeight) super@ImCardView.setMinimumHeight(height)
        }
    }

    /**
     * Space between the card's edges and its children, added to the shadow padding whenever the
     * delegate applies padding.
     */
    internal val mContentPadding = Rect()
    /**
     * Last shadow insets the implementation reported through setShadowPadding.
     */
    internal val mShadowBounds = Rect()
    /**
     * Minimum sizes set from XML or setMinimumWidth/Height; the delegate compares its requests
     * against these.
     */
    internal var mUserSetMinWidth: Int = 0
    internal var mUserSetMinHeight: Int = 0
    /**
     * Backing fields for the compat-padding and corner-overlap flags; their setters tell the
     * implementation only when a value actually changes.
     */
    private var mCompatPadding: Boolean = false
    private var mPreventCornerOverlap: Boolean = false

    init {

        // Falls back to the default-style attribute and then the ImCardView style for any value
        // the layout leaves unset.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ImCardView, defStyleAttr, R.style.ImCardView)
        val backgroundColor: ColorStateList?
        if (a.hasValue(R.styleable.ImCardView_cv_background_color)) {
            backgroundColor = a.getColorStateList(R.styleable.ImCardView_cv_background_color)
        } else {
            // Only reached when no background color is given; the theme's colorBackground decides
            // between the light and dark card colors.
            val aa: TypedArray = getContext().obtainStyledAttributes(COLOR_BACKGROUND_ATTR)
            // Falls back to 0 when the theme has no such color, which has HSV value 0 and so
            // selects the dark color.
            val themeColorBackground = aa.getColor(0, 0)
            aa.recycle()
            val hsv = FloatArray(3)
            // Compares the HSV value (brightness) with 0.5, e.g. a value of 0.9 selects the light
            // color and 0.2 selects the dark one.
            Color.colorToHSV(themeColorBackground, hsv)
            backgroundColor = ColorStateList.valueOf(
                if (hsv[2] > 0.5f)
                    resources.getColor(R.color.im_cardview_light_background, null)
                else
                    resources.getColor(R.color.im_cardview_dark_background, null)
            )
        }

        // A missing corner radius is read as 0, giving a square corner.
        val topLeftRadius = a.getDimension(R.styleable.ImCardView_cv_top_left_radius, 0f)
        val topRightRadius = a.getDimension(R.styleable.ImCardView_cv_top_right_radius, 0f)
        val bottomLeftRadius = a.getDimension(R.styleable.ImCardView_cv_bottom_left_radius, 0f)
        val bottomRightRadius = a.getDimension(R.styleable.ImCardView_cv_bottom_right_radius, 0f)
        val elevation = a.getDimension(R.styleable.ImCardView_cv_elevation, 0f)
        val maxElevation = a.getDimension(R.styleable.ImCardView_cv_max_elevation, 0f)
        mCompatPadding = a.getBoolean(R.styleable.ImCardView_cv_use_compat_padding, false)
        // Corner-overlap prevention is on unless the attribute turns it off.
        mPreventCornerOverlap = a.getBoolean(R.styleable.ImCardView_cv_prevent_corner_overlap, true)
        // Shared content padding; each side below uses it only when its own attribute is absent,
        // e.g. padding 8 with padding_left 4 gives left 4 and 8 on the other sides.
        val defaultPadding = a.getDimensionPixelSize(R.styleable.ImCardView_cv_content_padding, 0)
        mContentPadding.left = a.getDimensionPixelSize(R.styleable.ImCardView_cv_content_padding_left, defaultPadding)
        mContentPadding.top = a.getDimensionPixelSize(R.styleable.ImCardView_cv_content_padding_top, defaultPadding)
        mContentPadding.right = a.getDimensionPixelSize(R.styleable.ImCardView_cv_content_padding_right, defaultPadding)
        mContentPadding.bottom = a.getDimensionPixelSize(R.styleable.ImCardView_cv_content_padding_bottom, defaultPadding)

        // max elevation is never below the base elevation
        val cardElevation = if (elevation > maxElevation) elevation else maxElevation
        // Read before initialize so any minimum size the implementation sets during setup is
        // compared with the user's values.
        mUserSetMinWidth = a.getDimensionPixelSize(R.styleable.ImCardView_android_minWidth, 0)
        mUserSetMinHeight = a.getDimensionPixelSize(R.styleable.ImCardView_android_minHeight, 0)
        // Every value is copied out before recycling, since the TypedArray must not be read
        // afterward.
        a.recycle()

        // Passes both the base elevation and the larger of base and max elevation, so the maximum
        // handed over is never below the base.
        IMPL.initialize(
            mCardViewDelegate,
            context,
            backgroundColor!!,
            topLeftRadius,
            topRightRadius,
            bottomLeftRadius,
            bottomRightRadius,
            elevation,
            cardElevation
        )
    }

    /**
     * Returns whether CardView adds padding for its shadows.
     *
     * @return <code>true</code> if CardView adds padding for its shadows.
     * @see .setUseCompatPadding
     */
    fun getUseCompatPadding(): Boolean {
        return mCompatPadding
    }

    /**
     * Sets whether CardView adds additional padding to draw its shadows.
     *
     * @param useCompatPadding true if CardView should add padding for the shadows.
     * @attr name cv_use_compat_padding
     * @see .getUseCompatPadding
     */
    fun setUseCompatPadding(useCompatPadding: Boolean) {
        // Skips the implementation call when the flag is unchanged, so repeated identical calls
        // cost nothing.
        if (mCompatPadding != useCompatPadding) {
            mCompatPadding = useCompatPadding
            IMPL.onCompatPaddingChanged(mCardViewDelegate)
        }
    }

    /**
     * Sets the padding between the Card's edges and the children of CardView.
     *
     *
     * Calling this method with default value 0 is a good way to make CardView aligned with other
     * Views in the layout.
     *
     * @param left   The left padding in pixels
     * @param top    The top padding in pixels
     * @param right  The right padding in pixels
     * @param bottom The bottom padding in pixels
     * @see .setContentPadding
     */
    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Stores the new padding, then asks the implementation to reapply padding, which reaches
        // the view through the delegate's setShadowPadding.
        mContentPadding.set(left, top, right, bottom)
        IMPL.updatePadding(mCardViewDelegate)
    }

    /**
     * Returns the background color state list of CardView.
     *
     * @return The background color state list of CardView.
     * @see .setCardBackgroundColor
     */
    fun getCardBackgroundColor(): ColorStateList? {
        return IMPL.getBackgroundColor(mCardViewDelegate)
    }

    /**
     * Returns the left content padding of CardView.
     *
     * @return The left content padding in pixels
     * @see .setContentPadding
     * @see .getContentPaddingTop
     * @see .getContentPaddingRight
     * @see .getContentPaddingBottom
     */
    fun getContentPaddingLeft(): Int {
        return mContentPadding.left
    }

    /**
     * Returns the right content padding of CardView.
     *
     * @return The right content padding in pixels
     * @see .setContentPadding
     * @see .getContentPaddingTop
     * @see .getContentPaddingLeft
     * @see .getContentPaddingBottom
     */
    fun getContentPaddingRight(): Int {
        return mContentPadding.right
    }

    /**
     * Returns the top content padding of CardView.
     *
     * @return The top content padding in pixels
     * @see .setContentPadding
     * @see .getContentPaddingLeft
     * @see .getContentPaddingRight
     * @see .getContentPaddingBottom
     */
    fun getContentPaddingTop(): Int {
        return mContentPadding.top
    }

    /**
     * Returns the bottom content padding of CardView.
     *
     * @return The bottom content padding in pixels
     * @see .setContentPadding
     * @see .getContentPaddingLeft
     * @see .getContentPaddingRight
     * @see .getContentPaddingTop
     */
    fun getContentPaddingBottom(): Int {
        return mContentPadding.bottom
    }

    /**
     * Corner radii are held by the implementation, so these accessors pass the delegate through
     * and draw reads them back on every frame.
     */
    open fun setTopLeftRadius(radius: Float) {
        IMPL.setTopLeftRadius(mCardViewDelegate, radius)
    }

    open fun getTopLeftRadius(): Float {
        return IMPL.getTopLeftRadius(mCardViewDelegate)
    }

    open fun setTopRightRadius(radius: Float) {
        IMPL.setTopRightRadius(mCardViewDelegate, radius)
    }

    open fun getTopRightRadius(): Float {
        return IMPL.getTopRightRadius(mCardViewDelegate)
    }

    open fun setBottomLeftRadius(radius: Float) {
        IMPL.setBottomLeftRadius(mCardViewDelegate, radius)
    }

    open fun getBottomLeftRadius(): Float {
        return IMPL.getBottomLeftRadius(mCardViewDelegate)
    }

    open fun setBottomRightRadius(radius: Float) {
        IMPL.setBottomRightRadius(mCardViewDelegate, radius)
    }

    open fun getBottomRightRadius(): Float {
        return IMPL.getBottomRightRadius(mCardViewDelegate)
    }

    /**
     * Updates the backgroundColor of the CardView
     *
     * @param color The new color to set for the card background
     * @see .setCardBackgroundColor
     * @see .getCardBackgroundColor
     */
    fun setCardBackgroundColor(color: Int) {
        // Wraps a single color into a state list so both overloads share one implementation path.
        IMPL.setBackgroundColor(mCardViewDelegate, ColorStateList.valueOf(color))
    }

    /**
     * Updates the backgroundColor of the CardView
     *
     * @param color The new ColorStateList to set as the card background
     * @attr name cv_background_color
     * @see .getCardBackgroundColor
     */
    fun setCardBackgroundColor(color: ColorStateList?) {
        IMPL.setBackgroundColor(mCardViewDelegate, color)
    }

    /**
     * Returns the base elevation of CardView.
     *
     * @return The base elevation in pixels.
     * @see .setCardElevation
     *
     * @see .getMaxCardElevation
     */
    fun getCardElevation(): Float {
        return IMPL.getElevation(mCardViewDelegate)
    }

    /**
     * Updates the base elevation of CardView.
     *
     * @param elevation The base elevation
     * @see .getCardElevation
     *
     * @see .setMaxCardElevation
     */
    fun setCardElevation(elevation: Float) {
        IMPL.setElevation(mCardViewDelegate, elevation)
    }

    /**
     * Returns the maximum elevation of CardView.
     *
     * @return The upper bound of the elevation.
     * @see .setMaxCardElevation
     * @see .getCardElevation
     */
    fun getMaxCardElevation(): Float {
        return IMPL.getMaxElevation(mCardViewDelegate)
    }

    /**
     * Updates the max elevation of CardView.
     *
     * @param maxElevation The max elevation value in pixels
     * @see .getMaxCardElevation
     *
     * @see .setCardElevation
     */
    fun setMaxCardElevation(maxElevation: Float) {
        IMPL.setMaxElevation(mCardViewDelegate, maxElevation)
    }

    /**
     * <p>Returns whether CardView should add extra padding to content to avoid corner overlapping.
     *
     * @return true CardView adds extra padding to content to avoid corner overlapping.
     * @see .setPreventCornerOverlap
     */
    fun getPreventCornerOverlap(): Boolean {
        return mPreventCornerOverlap
    }

    /**
     * Sets whether CardView should add extra padding to content to avoid corner overlapping.
     *
     *
     * This flag is set to true by default.
     *
     * @param preventCornerOverlap true to add extra padding to avoid corner overlapping.
     *
     * @see .getPreventCornerOverlap
     */
    fun setPreventCornerOverlap(preventCornerOverlap: Boolean) {
        // Notifies the implementation only on a real change, like setUseCompatPadding.
        if (preventCornerOverlap != mPreventCornerOverlap) {
            mPreventCornerOverlap = preventCornerOverlap
            IMPL.onPreventCornerOverlapChanged(mCardViewDelegate)
        }
    }

    /**
     * With the implementation assigned in the companion, the first branch always runs and the
     * frame layout measures normally.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (IMPL is CardViewApi21Impl) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For AT_MOST and EXACTLY, the size is raised to at least the implementation's minimum,
        // rounded up, e.g. a minimum of 120.4 with AT_MOST 100 becomes AT_MOST 121; UNSPECIFIED
        // specs pass through unchanged.
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val adjustedWidthMeasureSpec: Int
        when (widthMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> adjustedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                Math.max(
                    Math.ceil(IMPL.getMinWidth(mCardViewDelegate).toDouble()).toInt(),
                    MeasureSpec.getSize(widthMeasureSpec)
                ), widthMode
            )
            MeasureSpec.UNSPECIFIED -> adjustedWidthMeasureSpec = widthMeasureSpec
            else -> adjustedWidthMeasureSpec = widthMeasureSpec
        }
        // Same adjustment as the width, using the implementation's minimum height.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val adjustedHeightMeasureSpec: Int
        when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.EXACTLY -> adjustedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Math.max(
                    Math.ceil(IMPL.getMinHeight(mCardViewDelegate).toDouble()).toInt(),
                    MeasureSpec.getSize(heightMeasureSpec)
                ), heightMode
            )
            MeasureSpec.UNSPECIFIED -> adjustedHeightMeasureSpec = heightMeasureSpec
            else -> adjustedHeightMeasureSpec = heightMeasureSpec
        }
        super.onMeasure(adjustedWidthMeasureSpec, adjustedHeightMeasureSpec)
    }

    /**
     * Remembers the requested value so later implementation requests through the delegate never go
     * below it.
     */
    override fun setMinimumWidth(minWidth: Int) {
        mUserSetMinWidth = minWidth
        super.setMinimumWidth(minWidth)
    }

    override fun setMinimumHeight(minHeight: Int) {
        mUserSetMinHeight = minHeight
        super.setMinimumHeight(minHeight)
    }

    /**
     * Padding is owned by the card; callers must use setContentPadding, and only the delegate's
     * setShadowPadding changes the real padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // NO OP
    }

    /**
     * Ignored for the same reason as setPadding, so relative padding cannot bypass the shadow and
     * content padding either.
     */
    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
        // NO OP
    }

    /**
     * Clips the whole card, background and children included, to a rounded rectangle before the
     * normal drawing runs.
     */
    override fun draw(canvas: Canvas?) {
        // Eight values as x/y radius pairs, in the order addRoundRect expects: top-left,
        // top-right, bottom-right, bottom-left.
        val floats = floatArrayOf(
            getTopLeftRadius(), getTopLeftRadius(),
            getTopRightRadius(), getTopRightRadius(),
            getBottomRightRadius(), getBottomRightRadius(),
            getBottomLeftRadius(), getBottomLeftRadius(),
        )
        val path = Path()
        // Uses the view's own bounds as the card's outline; with no canvas nothing is clipped.
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rectF, floats, Path.Direction.CW)
        canvas?.clipPath(path)
        super.draw(canvas)
    }

}
