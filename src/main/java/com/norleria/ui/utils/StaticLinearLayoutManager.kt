/*
 * A LinearLayoutManager that, unless ignoreMeasure is set, sizes the RecyclerView to wrap every
 * item by measuring each adapter position during onMeasure, and reports that it can never scroll.
 * Item sizes add up along the orientation axis, while the cross axis takes the first item's size.
 * measureScrapChild fetches, binds, measures and recycles each view, and writes its
 * margin-inclusive width and height into the shared measuredDimension buffer that onMeasure reads
 * after every call.
 */
package com.norleria.ui.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StaticLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    val ignoreMeasure: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Scratch buffer of [width, height] that each measureScrapChild call overwrites, so no array
     * is allocated per item.
     */
    private val measuredDimension = IntArray(2)

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        // Falls back to LinearLayoutManager's normal measuring.
        if (ignoreMeasure) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }

        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0

        var i = 0
        val count = itemCount

        // With an empty adapter, width and height stay 0, so any dimension not given EXACTLY
        // measures as zero.
        if (count > 0) {
            do {
                // Example: horizontal items 100, 120 and 80 wide, with the first one 50 tall, give
                // width 300 and height 50.
                if (orientation == HORIZONTAL) {
                    measureScrapChild(
                        recycler, i,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        heightSpec,
                        measuredDimension
                    )
                    width += measuredDimension[0]
                    if (i == 0) {
                        height = measuredDimension[1]
                    }
                } else {
                    measureScrapChild(
                        recycler, i, widthSpec,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        measuredDimension
                    )
                    height += measuredDimension[1]
                    if (i == 0) {
                        width = measuredDimension[0]
                    }
                }
            } while (++i < count)

        }

        // An EXACTLY spec keeps the parent's size; AT_MOST and UNSPECIFIED take the content total,
        // even when it exceeds an AT_MOST limit.
        var measuredWidth = widthSize
        var measuredHeight = heightSize
        if (widthMode != View.MeasureSpec.EXACTLY) {
            measuredWidth = width
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            measuredHeight = height
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun measureScrapChild(
        recycler: RecyclerView.Recycler,
        position: Int,
        widthSpec: Int,
        heightSpec: Int,
        measuredDimension: IntArray
    ) {
        // Binding before measuring makes the view reflect this position's data, and recycleView at
        // the end hands it back for reuse by the real layout pass.
        val view = recycler.getViewForPosition(position)
        recycler.bindViewToPosition(view, position)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        // Child specs come from the parent spec minus this manager's padding, combined with the
        // child's own layout params.
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, layoutParams.width),
            ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, layoutParams.height)
        )

        measuredDimension[0] = view.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
        measuredDimension[1] = view.measuredHeight + layoutParams.bottomMargin + layoutParams.topMargin

        recycler.recycleView(view)
    }

    /**
     * Both axes refuse scrolling, so the items are shown only at the size the measuring pass gave
     * them.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
