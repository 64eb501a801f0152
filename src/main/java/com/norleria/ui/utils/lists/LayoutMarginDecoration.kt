/*
 * Item decoration that spaces the items of a linear or grid list evenly: MarginDelegate works out
 * each item's offsets from its span, the orientation and the layout direction.
 */
package com.norleria.ui.utils.lists

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutMarginDecoration(span: Int, margin: Int) : RecyclerView.ItemDecoration() {

    private val marginDelegate = MarginDelegate(span, margin)
    private val spanCount = span

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val spanCurrent = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: (position % spanCount)
        marginDelegate.calculateMargin(
            outRect,
            position,
            spanCurrent,
            state.itemCount,
            layoutManager.orientation,
            layoutManager.reverseLayout,
            ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        )
    }
}
