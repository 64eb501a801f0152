/*
 * Draws a row of page-indicator dots with a highlighted rounded rectangle (the "worm") that slides
 * between dots as a ViewPager2 changes page. After setupWithViewPager registers the page callback
 * and sets the dot count, each selected page updates position and starts animateTransition. That
 * method drives two ValueAnimators that move the right and left edges of the shared wormRect one
 * after the other, so the worm stretches toward the new dot and then shrinks onto it. onDraw
 * paints the plain dots first and then the worm over them, using the same spacing formula as
 * onMeasure and the animation.
 */
package com.norleria.ui.views.pagerdots

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norleria.commons.dp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PagerDotsView: View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var dots = 2

    /**
     * Clamped to 0..dots-1 on every write and redraws, so a page index past the dot count still
     * lands on the last dot.
     */
    private var position = 0
        private set(value) {
            field = value.coerceIn(0, dots - 1)
            invalidate()
        }

    private val dotPaint = Paint().apply {
        color = Color.parseColor("#E8E8E8")
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private val selectedDotPaint = Paint().apply {
        color = Color.parseColor("#B1B1B1")
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val dotRadius = 3f.dp()
    private val dotSpace = 10.dp()

    /**
     * Built while position is still 0, so the worm starts exactly over the first dot; after that
     * only the animator listeners and the reset branch move it.
     */
    private val wormRect = RectF(
        position * (dotRadius * 2 + dotSpace),
        0f,
        position * (dotRadius * 2 + dotSpace) + dotRadius * 2,
        dotRadius * 2
    )

    /**
     * The edge animators of the running transition, cancelled when the next one starts so only
     * the latest page moves wormRect.
     */
    private var wormAnims: List<ValueAnimator?> = emptyList()

    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The old index must be read before position is assigned, because
                // animateTransition compares the two to choose a direction.
                val lastPosition = this@PagerDotsView.position
                this@PagerDotsView.position = position
                animateTransition(lastPosition)
            }
        }

    private fun setDots(value: Int) {
        dots = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Dots of diameter 2r, with a gap between each neighbouring pair; with dotSize 6 px,
        // dotSpace 10 px and 3 dots this gives 18 + 20 = 38 px.
        val width = ((dotRadius * 2 * dots) + (dotSpace * (dots - 1))).roundToInt()
        val height = (dotRadius * 2).roundToInt()

        val measuredWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(width, widthSize)
            else -> width
        }

        val measuredHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(height, heightSize)
            else -> height
        }

        setMeasuredDimension(max(measuredWidth, 0), max(measuredHeight, 0))
    }

    /**
     * Registers the callback and sets the dot count, but does not move the worm to the pager's
     * current page; it follows only later page selections.
     */
    fun setupWithViewPager(viewPager: ViewPager2, pages: Int){
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        setDots(pages)
    }

    private fun animateTransition(prevPosition: Int) {
        val dotSize = dotRadius * 2
        val direction: Float = when {
            position > prevPosition -> 1f
            position < prevPosition -> -1f
            else -> 0f
        }
        if (direction != 0f) wormAnims.forEach { it?.cancel() }

        // Moving forward needs a previous dot to start the worm from
        if (position in (if (direction > 0) 1 else 0) until dots) {
            // left is the left edge of the dot next to the new one on the side it came from. With
            // dotSize 6 and dotSpace 10, moving forward to page 2 gives 16 * 1 = 16. Moving back
            // to page 1 gives 16 * 2 = 32.
            val left = when {
                direction > 0 -> (dotSpace + dotSize) * (position - 1)
                direction < 0 -> (dotSpace + dotSize) * (position + 1)
                else -> 0f
            }

            val rightProgressAnim = when  {
                // Forward: the right edge runs from the old dot's right edge to the new dot's
                // right edge, 22 to 38 in the example. Backward: it runs from 38 down to 22, the
                // right edge of dot 1.
                direction > 0 -> ValueAnimator.ofFloat(left + dotSize, 2 * dotSize + dotSpace + left)
                direction < 0 -> ValueAnimator.ofFloat(left + dotSize, left - dotSpace)
                else -> null
            }
            rightProgressAnim?.duration = ANIM_SPEED
            // Going backward, the left edge leads and the right edge waits one ANIM_SPEED before
            // following; going forward, the order is reversed.
            if(direction < 0) {
                rightProgressAnim?.startDelay = ANIM_SPEED
            }
            rightProgressAnim?.addUpdateListener {
                wormRect.right = it.animatedValue as Float
                // Both listeners write the same wormRect, so this clamp keeps the worm at least
                // one dot wide even when the leading edge has not moved yet.
                wormRect.right = wormRect.right.coerceAtLeast(wormRect.left + dotSize)
                invalidate()
            }
            rightProgressAnim?.start()

            val leftProgressAnim = when {
                // Moves the left edge by one dot pitch: forward 16 to 32, backward 32 to 16,
                // ending flush with the new dot.
                direction > 0 -> ValueAnimator.ofFloat(left, left + (dotSpace + dotSize))
                direction < 0 -> ValueAnimator.ofFloat(left, left - dotSpace - dotSize)
                else -> null
            }
            leftProgressAnim?.duration = ANIM_SPEED
            if(direction > 0) {
                leftProgressAnim?.startDelay = ANIM_SPEED
            }
            leftProgressAnim?.addUpdateListener {
                wormRect.left = it.animatedValue as Float
                wormRect.right = wormRect.right.coerceAtLeast(wormRect.left + dotSize)
                invalidate()
            }
            leftProgressAnim?.start()
            wormAnims = listOf(rightProgressAnim, leftProgressAnim)
        } else {
            wormRect.left = 0f
            wormRect.right = dotSize
            wormRect.right = wormRect.right.coerceAtLeast(wormRect.left + dotSize)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        val dotStableSize = dotRadius * 2
        for (dot in 0 until dots) {
            // Centre x of each dot uses the same pitch (dotSize + dotSpace) as the worm math, so
            // the worm lines up with the circles.
            val x = dot * (dotStableSize + dotSpace) + dotRadius
            val y = dotRadius
            canvas?.drawCircle(x, y, dotRadius, dotPaint)
        }
        // Corner radius equals dotRadius, so a worm only one dot wide draws as a circle covering
        // that dot.
        canvas?.drawRoundRect(wormRect, dotRadius, dotRadius, selectedDotPaint)
    }

    companion object {
        /**
         * Used both as each edge animation's duration and as the delay before the trailing edge
         * starts, in milliseconds.
         */
        const val ANIM_SPEED = 100L
    }

}
