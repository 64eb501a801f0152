/*
 * Drives a swipe-to-reply gesture on RecyclerView items through ItemTouchHelper: items can only be
 * swiped right and are not removed. While a swipe is drawn, a touch listener on the RecyclerView
 * watches for the finger lifting or the gesture being cancelled. That sets swipeBack, which makes
 * the next direction conversion report no direction so the item slides back. If the item had moved
 * at least 100dp, its adapter position is passed to swipeAction.
 */
package com.norleria.ui.utils.animation

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norleria.commons.pxToDp
import kotlin.math.abs

class ReplyAnimation(private val swipeAction: (Int) -> Unit) : ItemTouchHelper.Callback() {

    private var view: View? = null
    private var swipeBack = false
    private var dX = 0f
    private var itemViewHolder: RecyclerView.ViewHolder? = null
    private var currentVal = 0f
    /**
     * Zero thresholds let any rightward movement or fling count as a swipe, so whether the item
     * stays rests on convertToAbsoluteDirection returning 0.
     */
    override fun getMoveThreshold(viewHolder: RecyclerView.ViewHolder) = 0f

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder) = 0f

    override fun getSwipeVelocityThreshold(defaultValue: Float) = 0f

    override fun isItemViewSwipeEnabled() = true

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // The item view is kept so that the touch listener in onChildDraw can read how far it has
        // been dragged.
        view = viewHolder.itemView
        return makeMovementFlags(
            0,
            ItemTouchHelper.RIGHT
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    // While swipeBack is set, the swipe is reported as having no direction so the item returns to place
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        return if (swipeBack) {
            // The flag is cleared after one use, so it affects only the release that set it.
            swipeBack = false
            0
        } else {
            super.convertToAbsoluteDirection(flags, layoutDirection)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        when(actionState) {
            // The listener is set again on every swipe frame and returns false, so the
            // RecyclerView and ItemTouchHelper still receive each event.
            ItemTouchHelper.ACTION_STATE_SWIPE -> recyclerView.setOnTouchListener { _, event ->
                swipeBack =
                    event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                if (swipeBack
                    && abs(view?.translationX ?: 0f) >= 100 * recyclerView.resources.displayMetrics.density
                ) {
                    swipeAction(viewHolder.adapterPosition)
                }
                false
            }
        }

        itemViewHolder = viewHolder
        viewHolder?.itemView?.translationX = currentVal
        // The default drawing applies dX as the item's translationX, so it overrides the value set
        // on the line before.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        this@ReplyAnimation.dX = dX
    }
}
