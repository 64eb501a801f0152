/*
 * Swipe-to-reveal for list rows: swiping a row to the left slides it aside by the width of the
 * buttons the subclass gives for that row, and draws them in the space it leaves. A tap on a
 * revealed button reports the row's adapter position to the button's listener; any tap puts the
 * swiped row back. Rows for which the subclass gives no button cannot be swiped.
 */
package com.norleria.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag is off and only left swipes are allowed. A swiped row is never removed; it stays slid aside
 * by the total width of its buttons until recoverSwipedItem rebinds it.
 */
abstract class SwipeController(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    interface UnderlayButtonClickListener {
        fun onClick(pos: Int)
    }

    class UnderlayButton(
        private val image: Bitmap,
        private val color: Int,
        private val clickListener: UnderlayButtonClickListener
    ) {
        /**
         * pos and clickRegion are set only by onDraw, so a button that was never drawn ignores
         * every tap.
         */
        private var pos: Int = RecyclerView.NO_POSITION
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                clickListener.onClick(pos)
                return true
            }
            return false
        }

        fun onDraw(canvas: Canvas, rect: RectF, pos: Int) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = color
            canvas.drawRect(rect, paint)
            canvas.drawBitmap(
                image,
                rect.centerX() - image.width / 2f,
                rect.centerY() - image.height / 2f,
                null
            )
            clickRegion = rect
            this.pos = pos
        }
    }

    /**
     * This is the width of one button in pixels, for example 80dp at density 3 is 240px.
     */
    private val buttonWidth = context.resources.displayMetrics.density * BUTTON_WIDTH_DP
    /**
     * Buttons are cached per adapter position and built lazily when a row is checked or drawn. The
     * whole cache is emptied whenever a swipe completes.
     */
    private val buttonsBuffer = mutableMapOf<Int, MutableList<UnderlayButton>>()
    /**
     * These are the buttons of the row currently held open. Taps and drawing of that row use this
     * list.
     */
    private var buttons: List<UnderlayButton> = emptyList()
    private var swipedPos = RecyclerView.NO_POSITION
    private var swipeThreshold = 0.5f
    private var recyclerView: RecyclerView? = null

    abstract fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder,
        underlayButtons: MutableList<UnderlayButton>?
    )

    @SuppressLint("ClickableViewAccessibility")
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // Only an ACTION_UP while a row is open is consumed. Every other touch passes on to the
        // list and to ItemTouchHelper.
        recyclerView.setOnTouchListener(View.OnTouchListener { _, event ->
            if (swipedPos < 0 || event.action != MotionEvent.ACTION_UP) return@OnTouchListener false
            // At most one button fires, since firstOrNull stops at the first region that contains
            // the tap. The row then closes whether or not a button was hit.
            buttons.firstOrNull { it.onClick(event.x, event.y) }
            recoverSwipedItem()
            true
        })
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    private fun buttonsFor(viewHolder: RecyclerView.ViewHolder): MutableList<UnderlayButton> =
        buttonsBuffer.getOrPut(viewHolder.adapterPosition) {
            mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
        }

    /**
     * Returning 0 for a row with no buttons disables swiping for that row.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (buttonsFor(viewHolder).isEmpty()) 0 else super.getSwipeDirs(recyclerView, viewHolder)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val pos = viewHolder.adapterPosition
        // Swiping a different row first closes the one already open.
        if (swipedPos != pos) recoverSwipedItem()
        swipedPos = pos
        // This row's buffered buttons are kept, then the cache is dropped, so other rows rebuild
        // theirs when next drawn.
        buttons = buttonsBuffer[pos] ?: emptyList()
        buttonsBuffer.clear()
        swipeThreshold = 0.5f * buttons.size * buttonWidth
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val pos = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // A holder without an adapter position stores that negative value in swipedPos. It returns
        // before super, so the row gets no translation this frame.
        if (pos < 0) {
            swipedPos = pos
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // The open row draws the buttons saved by onSwiped, and any other row uses the cache
            // or builds its buttons.
            val rowButtons = if (pos == swipedPos && buttons.isNotEmpty()) buttons else buttonsFor(viewHolder)
            // dX is scaled so the slide reaches the buttons' total width at most. Example: a
            // 1080px row with two 240px buttons and dX of -540 gives a translation of -240, so
            // each button is 120px wide.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width
            val width = -translationX / rowButtons.size
            var right = itemView.right.toFloat()
            // Buttons are laid out right to left from the row's right edge, so the first button in
            // the list is the rightmost.
            rowButtons.forEach { button ->
                val left = right - width
                button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), pos)
                right = left
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    /**
     * swipedPos is cleared first so the touch listener stops consuming taps. The adapter is then
     * asked to rebind the row at the old position.
     */
    private fun recoverSwipedItem() {
        val pos = swipedPos
        swipedPos = RecyclerView.NO_POSITION
        buttons = emptyList()
        if (pos >= 0) recyclerView?.adapter?.notifyItemChanged(pos)
    }

    companion object {
        private const val BUTTON_WIDTH_DP = 80
    }
}
