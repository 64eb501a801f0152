/*
 * A drawable for a rounded card background that holds a fill color, an optional tint and four
 * separate corner radii. Changing a radius or the padding recomputes the integer and float bounds
 * in updateBounds and then invalidates. Bounds changes from the framework go through the same
 * path. A state change resolves the fill color again from the background ColorStateList and
 * rebuilds the tint filter from the tint list and mode.
 */
package com.norleria.ui.views.card

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import kotlin.math.ceil

class RoundRectDrawable(
    backgroundColor: ColorStateList, private var dwTopLeftRadius: Float,
    private var dwTopRightRadius: Float,
    private var dwBottomLeftRadius: Float,
    private var dwBottomRightRadius: Float
) : Drawable() {

    private val dwPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * Never null after construction. setBackground, called from init, replaces a null list with
     * transparent, which is why onStateChange can dereference it with !!.
     */
    private var background: ColorStateList? = null

    var padding: Float = 0f
        private set
    /**
     * When true, updateBounds shrinks the bounds by insets derived from the padding.
     * dwInsetForRadius is passed on to those inset calculations.
     */
    private var dwInsetForPadding: Boolean = false
    private var dwInsetForRadius: Boolean = true

    private var dwTint: ColorStateList? = null
    /**
     * Defaults to SRC_IN, so setting only a tint list is enough to produce a filter.
     */
    private var dwTintMode: PorterDuff.Mode? = PorterDuff.Mode.SRC_IN

    /**
     * Null unless both a tint and a mode are set. It is rebuilt whenever the tint, the tint mode
     * or the drawable state changes.
     */
    private var tintFilter: PorterDuffColorFilter? = null
    /**
     * boundsF and boundsI are kept equal, in float and integer form. getOutline reads boundsI.
     */
    private val boundsF = RectF()
    private val boundsI = Rect()

    var color: ColorStateList?
        get() = background
        set(value) {
            setBackground(value)
            invalidateSelf()
        }

    private var path = Path()
    var topLeftRadius: Float
        get() = dwTopLeftRadius
        set(value) {
            // Setting the same value returns early and skips the bounds update and redraw. The
            // other radius setters do the same.
            if (value == dwTopLeftRadius) {
                return
            }
            this.dwTopLeftRadius = value
            // Passing null makes updateBounds reuse the drawable's current bounds.
            updateBounds(null)
            invalidateSelf()
        }

    var topRightRadius: Float
        get() = dwTopRightRadius
        set(value) {
            if (value == dwTopRightRadius) {
                return
            }
            this.dwTopRightRadius = value
            updateBounds(null)
            invalidateSelf()
        }

    var bottomLeftRadius: Float
        get() = dwBottomLeftRadius
        set(value) {
            if (value == dwBottomLeftRadius) {
                return
            }
            this.dwBottomLeftRadius = value
            updateBounds(null)
            invalidateSelf()
        }

    var bottomRightRadius: Float
        get() = dwBottomRightRadius
        set(value) {
            if (value == dwBottomRightRadius) {
                return
            }
            this.dwBottomRightRadius = value
            updateBounds(null)
            invalidateSelf()
        }

    init {
        setBackground(backgroundColor)
    }

    fun setPadding(
        padding: Float, insetForPadding: Boolean,
        insetForRadius: Boolean
    ) {
        // Returns early only when all three arguments match the stored values.
        if (padding == this.padding && this.dwInsetForPadding == insetForPadding
            && this.dwInsetForRadius == insetForRadius
        ) {
            return
        }
        this.padding = padding
        dwInsetForPadding = insetForPadding
        dwInsetForRadius = insetForRadius
        updateBounds(null)
        invalidateSelf()
    }

    private fun setBackground(color: ColorStateList?) {
        val newColor = color ?: ColorStateList.valueOf(Color.TRANSPARENT)
        background = newColor
        val state = this.state
        // Resolved against the current drawable state, falling back to the list's default color
        // when no state matches.
        dwPaint.color = newColor.getColorForState(state, newColor.defaultColor)
    }

    override fun draw(canvas: Canvas) {
        val paint = dwPaint
        // The tint filter is applied only for the duration of this call.
        var clearColorFilter = false
        // A filter already set through setColorFilter wins, so the tint filter is used only when
        // the paint has none.
        if (tintFilter != null && paint.colorFilter == null) {
            paint.colorFilter = tintFilter
            clearColorFilter = true
        }
        path.reset()
        path.addRoundRect(boundsF, floatArrayOf(dwTopLeftRadius, dwTopLeftRadius, dwTopRightRadius, dwTopRightRadius,
            dwBottomRightRadius, dwBottomRightRadius, dwBottomLeftRadius, dwBottomLeftRadius), Path.Direction.CW)
        canvas.drawPath(path, paint)
        if (clearColorFilter) {
            paint.colorFilter = null
        }
    }

    private fun updateBounds(bounds: Rect?) {
        val newBounds = bounds ?: this.bounds
        // This is RectF.set(left, top, right, bottom), called through Kotlin's indexed set
        // operator.
        boundsF[newBounds.left.toFloat(), newBounds.top.toFloat(), newBounds.right.toFloat()] =
            newBounds.bottom.toFloat()
        boundsI.set(newBounds)
        if (dwInsetForPadding) {
            // Both insets are computed from padding, the largest radius and dwInsetForRadius.
            val radius = maxOf(maxOf(dwTopLeftRadius, dwTopRightRadius), maxOf(dwBottomLeftRadius, dwBottomRightRadius))
            val vInset = RoundRectDrawableWithShadow.calculateVerticalPadding(
                padding, radius, dwInsetForRadius
            )
            val hInset = RoundRectDrawableWithShadow.calculateHorizontalPadding(
                padding, radius, dwInsetForRadius
            )
            // Insets round up to whole pixels. For example, an hInset of 2.3 removes 3 px from
            // each side. boundsF is then copied from the inset integer rect so the two stay equal.
            boundsI.inset(
                ceil(hInset.toDouble()).toInt(),
                ceil(vInset.toDouble()).toInt()
            )
            boundsF.set(boundsI)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateBounds(bounds)
    }

    override fun getOutline(outline: Outline) {
        // The outline is the plain rectangle of boundsI, with no corner radii.
        outline.setRect(boundsI)
    }

    override fun setAlpha(alpha: Int) {
        dwPaint.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        dwPaint.colorFilter = cf
    }

    override fun getOpacity(): Int {
        // Reported as TRANSLUCENT whatever the fill color or alpha.
        return PixelFormat.TRANSLUCENT
    }

    override fun setTintList(tint: ColorStateList?) {
        dwTint = tint
        tintFilter = createTintFilter(dwTint, dwTintMode)
        invalidateSelf()
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        dwTintMode = tintMode
        tintFilter = createTintFilter(dwTint, dwTintMode)
        invalidateSelf()
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        // Picks the fill for the new state. For example, a pressed color in the list replaces the
        // paint color only if it differs from the current one.
        val newColor = background!!.getColorForState(stateSet, background!!.defaultColor)
        var colorChanged = newColor != dwPaint.color
        if (colorChanged) {
            dwPaint.color = newColor
        }
        // With a tint present, the filter is rebuilt for the new state. The method then reports a
        // change even when the fill color stayed the same, so the framework redraws.
        if (dwTint != null && dwTintMode != null) {
            colorChanged = true
            tintFilter = createTintFilter(dwTint, dwTintMode)
        }
        return colorChanged
    }

    override fun isStateful(): Boolean {
        // Stateful when either color list varies by state, which makes the framework call
        // onStateChange.
        return ((dwTint != null && dwTint!!.isStateful)
                || (background != null && background!!.isStateful)
                || super.isStateful())
    }

    private fun createTintFilter(
        tint: ColorStateList?, tintMode: PorterDuff.Mode?
    ): PorterDuffColorFilter? {
        if (tint == null || tintMode == null) return null
        // Falls back to transparent when the tint has no color for the current state.
        val color: Int = tint.getColorForState(this.state, Color.TRANSPARENT)
        return PorterDuffColorFilter(color, tintMode)
    }
}
