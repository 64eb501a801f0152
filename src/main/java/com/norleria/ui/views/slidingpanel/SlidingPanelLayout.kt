/*
 * Hosts a bottom menu view that the user drags vertically between two marker views, or that code
 * moves there with a short linear animation. Once attached, it waits for the menu to lay out,
 * reads the markers as travel limits, stretches the menu to fill the space below the top limit and
 * installs the touch listener. Each drag step or animation frame updates panelY, turns it into a
 * ratio, derives the state and calls stateListener. A release mid-way snaps open or closed
 * depending on which end the drag started from.
 */
package com.norleria.ui.views.slidingpanel

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.norleria.commons.normalizeInverted
import com.norleria.ui.R

class SlidingPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Touch positions in this layout's coordinates; a move step shifts the panel by the difference
     * between the last two.
     */
    private var lastTouchY: Float = 0f
    private var touchStartY: Float = 0f
    private var previousTouchY: Float = 0f
    /**
     * Current top of the menu; 0 means it has not been read yet, so the first ACTION_DOWN or slide
     * seeds it from the menu.
     */
    private var panelY: Float = 0.toFloat()
    private var slidingView: View? = null
    /**
     * Travel limits come from the y of the v_menu_bottom and v_menu_top markers, and panelY is
     * always clamped between them while dragging.
     */
    private var panelBottomMaxPosition: Float = 0.toFloat()
    var panelTopMaxPosition: Float = 0.toFloat()

    private var currentRatio: Float = 0.toFloat()
    /**
     * Keeps the measurement setup from running again when the layout is reattached.
     */
    private var initialized: Boolean = false

    var stateListener: (Float, PanelState) -> Unit = { _: Float, _: PanelState -> }

    /**
     * Last resting state, never SLIDING; completeSlide reads it to choose the snap direction.
     */
    private var originalState = PanelState.COLLAPSED
    private var state = PanelState.COLLAPSED

    companion object {
        /**
         * Share of the travel a drag must pass, away from its starting end, before a release snaps
         * to the other end.
         */
        private const val AUTO_SLIDING_OFFSET = 0.1f
        private const val SLIDE_DURATION: Long = 100
    }

    /**
     *Sliding view initialization
     */
    init {
        setWillNotDraw(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        slidingView = findViewById(R.id.i_bottom_menu)
        if (!initialized) {
            initialized = true
            // post defers the measuring until the menu has been laid out, so y and measuredHeight
            // hold real values.
            slidingView?.post { initMeasures() }
        }
        setWillNotDraw(false)
    }

    private fun initMeasures() {
        panelBottomMaxPosition = findViewById<View>(R.id.v_menu_bottom).y
        val slidingViewHeight = slidingView?.measuredHeight?.toFloat() ?: 0f
        panelTopMaxPosition = findViewById<View>(R.id.v_menu_top)?.y
            ?: (measuredHeight - slidingViewHeight).toFloat()
        slidingView?.layoutParams = slidingView?.layoutParams?.apply {
            // The menu fills from the top limit to this layout's bottom, never below its measured
            // height: layout 1000, top 300 and menu 400 give 700.
            this.height = (measuredHeight - panelTopMaxPosition).coerceAtLeast(slidingViewHeight).toInt()
        }
        registerTouchEvent()
    }

    /**
     *Subscribe on dragging event
     */
    private fun registerTouchEvent() {
        slidingView?.setOnTouchListener { view: View, event: MotionEvent ->
            previousTouchY = lastTouchY
            // event.y is relative to the moving menu, so adding view.y gives a position in this
            // layout.
            lastTouchY = view.y + event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartY = view.y + event.y
                    if (panelY == 0f) {
                        panelY = slidingView?.y ?: 0f; lastTouchY = panelY; previousTouchY = panelY
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A step from 500 to 480 gives 500 - 480 = 20, so panelY shrinks by 20 and the
                    // menu follows the finger up.
                    panelY -= previousTouchY - lastTouchY
                    panelY = panelY.coerceIn(panelTopMaxPosition, panelBottomMaxPosition)
                    currentRatio = normalizeInverted(panelY, panelTopMaxPosition, panelBottomMaxPosition)
                    updateState()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only a release or cancel between the ends needs a snap.
                    if (state == PanelState.SLIDING) completeSlide()
                }
            }
            // Consuming every event keeps the rest of the gesture coming to this listener.
            true
        }
    }

    /**
     * Notify state listener about state changing using current panel state
     */
    fun update() {
        // Re-sends the stored ratio and state without moving the panel.
        stateListener(currentRatio, state)
    }

    private fun updateState() {
        state = if (currentRatio == 1f) PanelState.EXPANDED else if (currentRatio == 0f) PanelState.COLLAPSED else PanelState.SLIDING
        if (state != PanelState.SLIDING) originalState = state
        slidingView?.y = panelY
        stateListener(currentRatio, state)
        // The content scroll view returns to its top each time the panel lands collapsed.
        if (currentRatio == 0f) scrollContentToTop()
    }

    private fun slideTo(position: Float) {
        if (panelY == 0f) panelY = slidingView?.y ?: 0f
        // Starts from the current panelY, so a snap after release continues from where the finger
        // left it; every frame passes through updateState like a drag step.
        val anim = ValueAnimator.ofFloat(panelY, position)
        anim.interpolator = LinearInterpolator()
        anim.duration = SLIDE_DURATION

        anim.addUpdateListener {
            panelY = it.animatedValue as Float
            currentRatio = normalizeInverted(panelY, panelTopMaxPosition, panelBottomMaxPosition)
            updateState()
        }

        anim.start()
    }

    private fun completeSlide() {
        if (originalState == PanelState.COLLAPSED) {
            // Starting collapsed, a release at ratio 0.15 expands and one at 0.05 collapses back;
            // starting expanded, anything below 0.9 collapses.
            if (currentRatio > AUTO_SLIDING_OFFSET) expand() else collapse()
        } else {
            if (currentRatio < 1 - AUTO_SLIDING_OFFSET) collapse() else expand()
        }
    }

    private fun scrollContentToTop() {
        findViewById<NestedScrollView>(R.id.nsv_content)?.scrollTo(0, 0)
    }

    /**
     *Collapse panel
     */
    fun collapse() {
        slideTo(panelBottomMaxPosition)
        scrollContentToTop()
    }

    /**
     *Expand panel
     */
    fun expand() {
        slideTo(panelTopMaxPosition)
    }

    fun toggle() {
        // SLIDING and EXPANDED both lead to a collapse.
        if (state == PanelState.COLLAPSED) expand() else collapse()
    }

    fun getState() = state
}
