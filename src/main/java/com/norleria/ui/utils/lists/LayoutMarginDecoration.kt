/*
 * Item decoration that spaces the items of a linear or grid list evenly: MarginDelegate works out
 * each item's offsets from its span, the orientation and the layout direction. With an item click
 * action set, a tap on an item passes its context, view, adapter position, span index and the
 * list state to that action.
 */
package com.norleria.ui.utils.lists

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LayoutMarginDecoration(span: Int, margin: Int) : RecyclerView.ItemDecoration() {

    private val marginDelegate = MarginDelegate(span, margin)
    private val spanCount = span
    private var itemClickAction: ((Context, View, Int, Int, RecyclerView.State) -> Unit)? = null

    fun setItemClickAction(action: (Context, View, Int, Int, RecyclerView.State) -> Unit) {
        itemClickAction = action
    }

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
        itemClickAction?.let { action ->
            view.setOnClickListener {
                val current = parent.getChildAdapterPosition(it)
                if (current != RecyclerView.NO_POSITION) action(parent.context, it, current, spanCurrent, state)
            }
        }
    }
}
