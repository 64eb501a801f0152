/*
 * Lets a horizontal drag slide a main child view left to reveal an expand child view behind it,
 * then snaps it fully open or closed. The two children are looked up from layout attributes when
 * inflation finishes. The parent intercepts a drag once it passes 5dp, and onTouchEvent moves both
 * views together. On release, the row opens if it was dragged past half the expand view's width.
 * After the snap animation ends, swipeAction receives the new state.
 */
package com.norleria.ui.views.itemswipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norleria.commons.dp
import com.norleria.ui.R
import kotlin.math.abs

class SwipeItem : ConstraintLayout {

	private var open = false

	/**
	 * Zero means the attribute was absent; both views must resolve, because the lateinit fields
	 * are used on every touch and in set.
	 */
	private var mainViewId = 0
	private var expandViewId = 0
	private var startX = 0f
	/**
	 * Drag origin, so each move offsets the view from where it sat at ACTION_DOWN rather than from
	 * zero.
	 */
	private var startTranslationX = 0f
	private var clickStartMs = 0L
	private var shouldOpen = false

	private lateinit var mainView: View
	private lateinit var expandView: View

	var clickAction: (View) -> Unit = {}
	var swipeAction: (View, Boolean) -> Unit = { _, _ -> }

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet?) {
		attrs?.let {
			val array = context.obtainStyledAttributes(it, R.styleable.SwipeItem)
			mainViewId = array.getResourceId(R.styleable.SwipeItem_si_main_view, 0)
			expandViewId = array.getResourceId(R.styleable.SwipeItem_si_expand_view, 0)
			array.recycle()
		}
	}

	override fun onFinishInflate() {
		super.onFinishInflate()

		if (mainViewId > 0) {
			mainView = findViewById(mainViewId)
		}
		if (expandViewId > 0) {
			expandView = findViewById(expandViewId)
		}

		mainView.setOnClickListener { clickAction(it) }
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		if (ev == null) return false
		when (ev.action) {
			MotionEvent.ACTION_DOWN -> {
				startX = ev.x
				startTranslationX = mainView.translationX
				clickStartMs = System.currentTimeMillis()
			}
			MotionEvent.ACTION_MOVE -> {
				// Take over the gesture once the horizontal drag passes a small threshold
				if (abs(ev.x - startX) > 5.dp().toFloat()) {
					return true
				}
			}
		}
		return false
	}

	override fun onTouchEvent(event: MotionEvent?): Boolean {
		// Stops an enclosing scrolling parent from taking over the drag; ACTION_UP releases this.
		parent.requestDisallowInterceptTouchEvent(true)
		if (event == null) return true
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				startX = event.x
				startTranslationX = mainView.translationX
			}
			MotionEvent.ACTION_MOVE -> {
				var newTranslationX = event.x - startX + startTranslationX
				// Keeps the offset between fully open and closed; with a 200px expand view, a
				// -260px drag stops at -200.
				newTranslationX = newTranslationX.coerceIn(-expandView.width.toFloat(), 0f)
				mainView.translationX = newTranslationX
				expandView.translationX = newTranslationX

				// With a 200px expand view, -120 passes the 100px half mark, so release opens the
				// row.
				shouldOpen = abs(newTranslationX) > expandView.width * .5f
			}

			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

				val translationX = if (shouldOpen) {
					-expandView.width.toFloat()
				} else 0f
				expandView.animate().translationX(translationX).setDuration(100).start()
				mainView.animate().translationX(translationX).setDuration(100)
					.withEndAction {
						// The state is only committed once the snap animation has finished.
						open = shouldOpen
						swipeAction(mainView, open)
					}.start()

				parent.requestDisallowInterceptTouchEvent(false)
			}
		}

		return true
	}

	/**
	 * Animates to the state without updating open or calling swipeAction.
	 */
	fun set(open: Boolean) {
		val translationX = if (open) -expandView.width.toFloat() else 0f
		expandView.animate().translationX(translationX).setDuration(100).start()
		mainView.animate().translationX(translationX).setDuration(100).start()
	}
}
