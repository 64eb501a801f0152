/*
 * Turns ViewPager into a vertical pager that only code can move. The page transformer cancels the
 * built-in horizontal slide and moves pages along Y instead. Both touch handlers swallow every
 * event. A scroller is placed into ViewPager by reflection so that animated page changes last a
 * duration the caller sets.
 */
package com.norleria.ibitimer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class VerticalViewPager : ViewPager {
    /**
     * Kept so that setScrollDuration can change the scroller ViewPager actually uses for smooth
     * scrolls.
     */
    private var mScroller: FixedSpeedScroller? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Passing true draws pages in reverse order, and each page's position is then remapped by
        // VerticalPageTransformer.
        setPageTransformer(true, VerticalPageTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
        try {
            // Replace ViewPager's private scroller so the scroll duration can be controlled
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            this.mScroller = FixedSpeedScroller(context, DecelerateInterpolator())
            mScroller[this] = this.mScroller
        } catch (e: Exception) {
        }
    }

    fun update() {
        // Smooth scroll toward the lower index, so the animation lasts the FixedSpeedScroller
        // duration.
        currentItem = currentItem - 1
    }

    fun skipFrame(frames: Int = 1) {
        // Jumps without animation, so from item 10 with frames = 3 it lands on 7.
        setCurrentItem(currentItem - frames, false)
    }

    fun setScrollDuration(duration: Int) {
        mScroller?.setScrollDuration(duration)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Intercepting every event means child views never receive touches.
        return true
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Consumes events without calling super, so ViewPager never starts a user drag.
        return true
    }

    private class VerticalPageTransformer : PageTransformer {
        override fun transformPage(view: View, position: Float) {
            if (position < -1.0f) {
                view.alpha = 0.0f
            } else if (position <= 1.0f) {
                view.alpha = 1.0f
                // At position 0.5, ViewPager has shifted the page half a width right; -0.5·width
                // cancels that, while translationY puts the page half a height below.
                view.translationX = view.width.toFloat() * -position
                view.translationY = position * view.height.toFloat()
            } else {
                view.alpha = 0.0f
            }
        }
    }

    private class FixedSpeedScroller : Scroller {
        private var mDuration = 0

        constructor(context: Context?, interpolator: Interpolator?) : super(context, interpolator) {}

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is ignored in favour of mDuration, which stays 0 until
            // setScrollDuration is called.
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            // Without this override, the four-argument form would use Scroller's default duration.
            super.startScroll(startX, startY, dx, dy, mDuration)
        }

        fun setScrollDuration(duration: Int) {
            mDuration = duration
        }
    }
}
