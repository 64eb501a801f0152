/*
 * Scrolls vertically while letting children keep gestures that are mainly horizontal. On each move
 * it compares the travel from the touch-down point along both axes, and it only asks the
 * NestedScrollView base to intercept when the vertical travel is larger.
 */
package com.norleria.ui.views.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

import kotlin.math.abs

class ImNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int = 0,
    ) : super(context, attrs, defStyle)

    private var scrolling = false

    /**
     * Set only on ACTION_DOWN, so each move is measured against where the gesture started, not the
     * previous move.
     */
    private var lastX: Float = 0F
    private var lastY: Float = 0F

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when (e.actionMasked) {
            // Only moves that are more vertical than horizontal may be intercepted
            MotionEvent.ACTION_MOVE -> {
                val curX = e.x
                val curY = e.y
                // For example, a drag from (0,0) to (30,10) gives 30 < 10, false, so the child
                // keeps it; a drag to (5,40) gives true.
                abs(curX - lastX) < abs(curY - lastY)
            }
            MotionEvent.ACTION_DOWN -> {
                lastX = e.x
                lastY = e.y
                if (scrolling) {
                    val obtain = MotionEvent.obtain(e)
                    obtain.action = MotionEvent.ACTION_UP
                    return super.onInterceptTouchEvent(obtain)
                }
                true
            }
            else -> true
        }.let {
            // A false result skips the base class entirely, while a true result still leaves the
            // final decision to NestedScrollView.
            if (!it) return false
            super.onInterceptTouchEvent(e)
        }
    }
}
