/*
 * Wraps its content so a downward drag that begins inside targetView slides the whole layout down
 * with the finger. onInterceptTouchEvent records where the touch started and claims the gesture
 * once the finger has moved far enough. After that, onTouchEvent moves the layout and reports
 * progress through the callbacks. The gesture either reaches closeDistance, where the layout is
 * held in place and closing is set, or is released and animated back to its rest position. closing
 * is never cleared here, so touch handling stays off until the caller resets it.
 */
package com.norleria.ui.views.drag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.FrameLayout
import com.norleria.commons.dp
import com.norleria.commons.dpToPxF
import com.norleria.ui.views.slidingpanel.isMotionEventWithinBounds

class DragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var draggingEnabled = true
    var closing = false
    private var dragging = false
    private var touchStartY = 0f

    var targetView: View? = null
    var closeDistance = dpToPxF(96f)

    var swipeAction: (motionEvent: MotionEvent, alpha: Float) -> Unit = { _, _ -> }
    var startAction: (motionEvent: MotionEvent) -> Unit = { _ -> }
    var endAction: (motionEvent: MotionEvent) -> Unit = { _ -> }
    var closeAction: (motionEvent: MotionEvent) -> Unit = { _ -> }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!closing && draggingEnabled) return when (ev?.action) {
            ACTION_DOWN -> {
                // When targetView is null the comparison is false, so the start point is still
                // recorded and the drag can begin anywhere.
                if (targetView?.isMotionEventWithinBounds(ev) == false) false
                else {
                    touchStartY = ev.y
                    false
                }
            }
            ACTION_MOVE -> {
                // Start dragging once the finger moves down more than 2dp inside the target view
                val touchDiff = ev.y - touchStartY
                if (!dragging && touchDiff > 2f.dp()) {
                    if (targetView?.isMotionEventWithinBounds(ev) == true) {
                        startAction(ev)
                        dragging = true
                    }
                }
                // Returning true takes the rest of the gesture from the children, so later events
                // go to onTouchEvent.
                dragging
            }
            else -> false
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!closing && draggingEnabled) {
            when (event?.action) {
                ACTION_MOVE -> {
                    val touchDiff = event.y - touchStartY
                    // touchDiff is measured from the original touch start, not from the last
                    // event. Moves that would push the layout above its rest position are ignored.
                    if (translationY + touchDiff >= 0) {
                        // Progress is reported before this move is applied, for example 48dp of
                        // translation against 96dp gives 0.5.
                        swipeAction(event, translationY / closeDistance)
                        // Once the threshold is reached the layout is pinned exactly at
                        // closeDistance, and every later event is refused through closing.
                        if (translationY >= closeDistance) {
                            translationY = closeDistance
                            closing = true

                            closeAction(event)
                        } else {
                            translationY += touchDiff
                        }
                    }
                }
                ACTION_UP, ACTION_CANCEL -> {
                    closeAnim(event)
                }
            }
            // Every event is consumed while handling is active, including ones this when ignores.
            return true
        }
        return false
    }

    private fun closeAnim(motionEvent: MotionEvent){
        animate()
            .translationY(0f)
            .setDuration(250)
            .setUpdateListener {
                // Progress keeps being reported during the return, falling toward 0.
                swipeAction(motionEvent, translationY / closeDistance)
            }
            .withEndAction {
                // dragging is cleared only after the animation ends, so a new drag cannot start
                // while the layout is still sliding back.
                dragging = false
                endAction(motionEvent)
            }
            .start()
    }
}
