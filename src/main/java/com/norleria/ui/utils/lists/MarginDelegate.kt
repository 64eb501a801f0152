/*
 * Computes the spacing offsets for one item in a grid list and writes them into the Rect. The gap
 * across the spans is split so that every column or row loses the same total space and the outer
 * edges get none. The gap along the scroll axis goes only on items past the first line, on the
 * side facing the previous line, and moves to the opposite side when the layout is reversed.
 */
package com.norleria.ui.utils.lists

import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager

class MarginDelegate(
    private val spanCount: Int,
    private val spaceItem: Int
) {

    fun calculateMargin(
        outRect: Rect,
        position: Int,
        spanCurrent: Int,
        itemCount: Int,
        orientation: Int,
        isReverse: Boolean,
        isRTL: Boolean
    ) {
        when(orientation) {
            GridLayoutManager.VERTICAL -> {
                // Left
                outRect.left = if (isRTL) spaceItem - (spanCurrent + 1) * spaceItem / spanCount else spanCurrent * spaceItem / spanCount
                // Right
                outRect.right = if (isRTL) spanCurrent * spaceItem / spanCount else spaceItem - (spanCurrent + 1) * spaceItem / spanCount

                if (isReverse){
                    // Positions below spanCount count as the first line and get no leading gap;
                    // this assumes each item takes one span.
                    if (position >= spanCount){
                        outRect.bottom = spaceItem
                    }
                } else {
                    if (position >= spanCount){
                        outRect.top = spaceItem
                    }
                }
            }
            GridLayoutManager.HORIZONTAL -> {
                // Top
                outRect.top = spanCurrent * spaceItem / spanCount
                // Bottom
                outRect.bottom = spaceItem - (spanCurrent + 1) * spaceItem / spanCount
                // A right-to-left layout runs the lines from the right, as a reversed one does.
                if (isReverse != isRTL) {
                    if (position >= spanCount) {
                        outRect.right = spaceItem
                    }
                } else {
                    if (position >= spanCount) {
                        outRect.left = spaceItem
                    }
                }
            }
        }
    }

}
