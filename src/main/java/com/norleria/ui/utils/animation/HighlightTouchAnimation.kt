/*
 * Shows a fading foreground highlight on a view while it is pressed and runs a click action once
 * the highlight has faded after release. The view's own property animator serves only as a timer.
 * Each of its update ticks sets a fraction on a separate color animator. That color is then
 * written as the view's foreground.
 */
package com.norleria.ui.utils.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.content.ContextCompat
import com.norleria.ui.R

class HighlightTouchAnimation(
    root: View,
    overrideNormalClick: Boolean = true,
    clickAction: () -> Unit
) {

    companion object {
        const val ANIMATION_DURATION = 100L
    }

    private val colorFrom = ContextCompat.getColor(root.context, R.color.im_black_alpha5)
    private var colorTo = 0
    /**
     * Never started; it only maps a fraction to a color, where 0 gives colorFrom and 1 gives
     * colorTo.
     */
    private val foregroundAnimator =
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)

    init {
        if (overrideNormalClick) {
            root.setOnClickListener {
                clickAction.invoke()
            }
        }
        // No view property is changed, so this animator just supplies timed fractions from 0 to 1.
        val animation: ViewPropertyAnimator = root.animate().apply {
            duration = ANIMATION_DURATION
        }
        root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    animation.setUpdateListener {
                        // The fraction is inverted, so at animatedFraction 0.25 the color sits at
                        // 0.75 and moves toward colorFrom, fading the highlight in.
                        foregroundAnimator.setCurrentFraction(1 - it.animatedFraction)
                        root.foreground = ColorDrawable(foregroundAnimator.animatedValue as Int)
                    }
                        .start()
                }
                MotionEvent.ACTION_UP -> {
                    // Replacing the update listener reverses the fade. The end action then invokes
                    // clickAction after this run finishes.
                    animation.setUpdateListener {
                        foregroundAnimator.setCurrentFraction(it.animatedFraction)
                        root.foreground = ColorDrawable(foregroundAnimator.animatedValue as Int)
                    }
                    .withEndAction {
                        clickAction.invoke()
                    }
                    .start()
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Fades out like a release, but no click action follows.
                    animation.setUpdateListener {
                        foregroundAnimator.setCurrentFraction(it.animatedFraction)
                        root.foreground = ColorDrawable(foregroundAnimator.animatedValue as Int)
                    }
                        .start()
                }
            }
            // Only the down event is consumed, so the following events still arrive here
            return@setOnTouchListener event.action == MotionEvent.ACTION_DOWN
        }
    }
}
