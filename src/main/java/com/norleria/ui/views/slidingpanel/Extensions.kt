/*
 * Tests whether a touch event's raw coordinates fall inside this view's rectangle, built from the
 * view's position in its window and its width and height.
 */
package com.norleria.ui.views.slidingpanel

import android.view.MotionEvent
import android.view.View

fun View.isMotionEventWithinBounds(motionEvent: MotionEvent): Boolean {
    val rawX = motionEvent.rawX
    val rawY = motionEvent.rawY

    val locationArray = IntArray(2)
    this.getLocationInWindow(locationArray)

    val leftX = locationArray[0]
    val topY = locationArray[1]
    val rightX = leftX + width
    val bottomY = topY + height

    // Points exactly on an edge count as inside.
    return !(rawX < leftX || rawX > rightX || rawY < topY || rawY > bottomY)
}
