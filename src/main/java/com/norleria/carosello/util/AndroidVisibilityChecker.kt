/*
 * Tests whether a cell view is at least half visible inside a container by intersecting their
 * on-screen visible rectangles.
 */
package com.norleria.carosello.util

import android.graphics.Rect
import android.view.View

object AndroidVisibilityChecker {
    /**
     * Scratch rectangles overwritten on every call.
     */
    private val tempContainerRect = Rect()
    private val tempCellRect = Rect()

    /**
     * Returns true when at least half of the [cell] area is visible inside the [container].
     */
    fun check(container: View, cell: View): Boolean {
        container.getGlobalVisibleRect(tempContainerRect)
        cell.getGlobalVisibleRect(tempCellRect)

        val cellWidth = cell.width.toFloat()
        val cellHeight = cell.height.toFloat()
        return when {
            // Unmeasured or empty cells never count as visible.
            cellWidth <= 0f -> false
            cellHeight <= 0f -> false
            // intersect replaces the cell rect with the overlap; a 100x100 cell overlapping 100x50
            // gives 5000 >= 5000, so true.
            !tempCellRect.intersect(tempContainerRect) -> false
            (tempCellRect.width().toFloat() * tempCellRect.height())
                    >= (cellWidth * cellHeight * 0.5f) -> true
            else -> false
        }
    }
}
