/*
 * Gives a view press feedback: on touch down it shrinks to 95% scale while a highlight tint fades
 * in over its foreground, and on release or cancel it grows back to full size while the tint fades
 * out. One ViewPropertyAnimator from root.animate() is reused for every gesture, so each event
 * cancels the running animation before queueing the next one. The click action runs from the
 * release animation's end action, and can also be bound to the normal click listener. After
 * release or cancel, the foreground is restored to the given drawable, or left with a transparent
 * tint.
 */
package com.norleria.ui.utils.animation

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norleria.ui.R

class LongTouchAnimation(
    root: View,
    initialForegroundRes: Int? = null,
    overrideNormalClick: Boolean = true,
    allowForeground: Boolean = true,
    @DrawableRes highlightDrawableRes: Int = R.drawable.sh_overlay_default,
    clickAction: () -> Unit,
) {

    companion object {
        const val ANIMATION_DURATION = 100L

        const val ANIMATION_SCALE_MAX = 1.0f
        const val ANIMATION_SCALE_MIN = 0.95f
    }

    /**
     * Drawable set as the foreground on every tint update, so during a gesture it replaces
     * whatever foreground the view had.
     */
    private val highlightDrawable = ContextCompat.getDrawable(root.context, highlightDrawableRes)
    private val initialForeground: Drawable? =
        initialForegroundRes?.let { ContextCompat.getDrawable(root.context, it) }

    private val colorFrom =
        ContextCompat.getColor(root.context, R.color.im_black_alpha10)

    private var colorTo = 0
    /**
     * This animator is never started; it is only scrubbed by setCurrentFraction from the scale
     * animation's progress. Fraction 0 gives colorFrom and fraction 1 gives colorTo, where 0 is a
     * color int with zero alpha.
     */
    private val foregroundAnimator = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)

    init {
        // When overrideNormalClick is false, any existing click listener is kept and clickAction
        // runs only at the end of the release animation.
        if (overrideNormalClick) root.setOnClickListener { clickAction() }

        // root.animate() returns the view's single ViewPropertyAnimator, so the duration, update
        // listener and pending end action set on it carry over between gestures.
        val viewAnimator: ViewPropertyAnimator = root.animate().apply { duration = ANIMATION_DURATION }
        // Only ACTION_DOWN is consumed; up and cancel are passed on after starting the release animation
        root.setOnTouchListener { _, event ->
            when (event.action){
                MotionEvent.ACTION_DOWN -> {
                    // Cancelling drops a pending release end action, because it runs only when an
                    // animation ends normally, so a quick re-press prevents the earlier
                    // clickAction.
                    viewAnimator.cancel()
                    viewAnimator
                        .scaleX(ANIMATION_SCALE_MIN)
                        .scaleY(ANIMATION_SCALE_MIN)

                    if (allowForeground) {
                        viewAnimator.setUpdateListener { valueAnimator ->
                            foregroundAnimator.setCurrentFraction(1f - valueAnimator.animatedFraction)
                            root.foreground = highlightDrawable
                            root.foregroundTintList = ColorStateList.valueOf(foregroundAnimator.animatedValue as Int)
                        }
                    }

                    viewAnimator.start()
                }

                MotionEvent.ACTION_UP -> {
                    viewAnimator.cancel()
                    viewAnimator
                        .scaleX(ANIMATION_SCALE_MAX)
                        .scaleY(ANIMATION_SCALE_MAX)
                        .withEndAction {
                            // A given initial foreground is put back untinted; otherwise the
                            // current foreground stays and gets a transparent tint so the
                            // highlight no longer shows.
                            if (initialForeground != null) {
                                root.foreground = initialForeground
                                root.foregroundTintList = null
                            } else {
                                root.foregroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                            }
                            clickAction()
                        }

                    if (allowForeground) {
                        viewAnimator.setUpdateListener { valueAnimator ->
                            foregroundAnimator.setCurrentFraction(valueAnimator.animatedFraction)
                            root.foreground = highlightDrawable
                            root.foregroundTintList = ColorStateList.valueOf(foregroundAnimator.animatedValue as Int)
                        }
                    }

                    viewAnimator.start()
                    // Returning false passes the up event on to the view's own handling as well.
                    return@setOnTouchListener false
                }

                MotionEvent.ACTION_CANCEL -> {
                    viewAnimator.cancel()
                    viewAnimator
                        .scaleX(ANIMATION_SCALE_MAX)
                        .scaleY(ANIMATION_SCALE_MAX)
                        .withEndAction {
                            if (initialForeground != null) {
                                root.foreground = initialForeground
                                root.foregroundTintList = null
                            } else {
                                root.foregroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                            }
                        }

                    if (allowForeground) {
                        viewAnimator.setUpdateListener { valueAnimator ->
                            foregroundAnimator.setCurrentFraction(valueAnimator.animatedFraction)
                            root.foreground = highlightDrawable
                            root.foregroundTintList = ColorStateList.valueOf(foregroundAnimator.animatedValue as Int)
                        }
                    }

                    viewAnimator.start()
                    return@setOnTouchListener false
                }

                else -> return@setOnTouchListener false
            }
            true
        }
    }
}
