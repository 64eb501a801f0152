/*
 * Provides a base LinearLayout for form fields that paints its own background drawable and a name
 * label, both chosen by a focus/fill state. XML attributes are read once at construction into
 * per-state colours and drawables, text paint settings, left padding and an inflated child layout.
 * Subclasses change state, and onDraw re-runs update before painting so the current state decides
 * what is drawn.
 */
package com.norleria.ui.views.fields

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.norleria.commons.dp
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import com.norleria.ui.validation.impls.PassThroughValidator
import kotlin.math.roundToInt

abstract class ImField<OUTPUT> : LinearLayout, Field<OUTPUT> {

	override var key = ""

	override var required = true

	override var name = ""
		set(value) {
			field = value
			invalidate()
		}

	var validator: Validator<OUTPUT> = PassThroughValidator()

	/**
	 * The background fills the whole view, and the name's baseline sits at half the view height
	 * plus half the text height, which roughly centres it; a 100 px view with 20 px text gives a
	 * baseline at 60.
	 */
	override fun onDraw(canvas: Canvas?) {
		update()

		canvas?.run {
			tempRect.set(0, 0, this@ImField.width, this@ImField.height)
			bg?.bounds = tempRect
			bg?.draw(this)
			textPaint.getTextBounds(name, 0, name.length, tempRect)
			textPaint.color = textColor
			drawText(
					name,
					textLeftPadding,
					this@ImField.height / 2f + (tempRect.height() / 2f),
					textPaint
			)
		}

		super.onDraw(canvas)
	}

	constructor(context: Context) : super(context) {
		init(context, null)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		init(context, attrs)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
			context,
			attrs,
			defStyleAttr
	) {
		init(context, attrs)
	}

	private fun init(context: Context, attrs: AttributeSet?) {

		orientation = VERTICAL

		// Everything below runs only when attributes are supplied, so the single-argument
		// constructor keeps the black defaults and an empty key.
		attrs?.run {
			val types = context.obtainStyledAttributes(this, R.styleable.ImField)
			state = types.getInt(R.styleable.ImField_fd_start_state, STATE_UNFOCUSED_EMPTY)
			name = types.getString(R.styleable.ImField_fd_name) ?: ""
			// A missing key attribute throws IllegalStateException, so every field declared in XML
			// must set one.
			key = types.getString(R.styleable.ImField_fd_key)
					?: error("Set key to field \"$name\"")
			required = types.getBoolean(R.styleable.ImField_fd_required, true)

			unfocusedEmptyTextColor = types.getColorStateList(
					R.styleable.ImField_fd_unfocused_empty_text_color
			) ?: ColorStateList.valueOf(Color.BLACK)
			unfocusedFullTextColor = types.getColorStateList(
					R.styleable.ImField_fd_unfocused_full_text_color
			) ?: ColorStateList.valueOf(Color.BLACK)
			focusedTextColor = types.getColorStateList(R.styleable.ImField_fd_focused_text_color)
					?: ColorStateList.valueOf(Color.BLACK)

			textSize = types.getDimension(R.styleable.ImField_fd_text_size, 12f.dp())
			// The paint's size and typeface must be set before the name is measured for padding
			// below.
			textPaint.textSize = textSize

			textLeftPadding = types.getDimension(R.styleable.ImField_fd_text_left_padding, 15f.dp())

			// Font loading is skipped in the layout editor, and a resource id of 0 means no font
			// was given.
			if (!isInEditMode) {
				types.getResourceId(R.styleable.ImField_fd_font_family, 0).let {
					if (it > 0) {
						ResourcesCompat.getFont(context, it)?.let { tf ->
							typeface = tf
							textPaint.typeface = tf
						}
					}
				}
			}

			// Leave room on the left for the field name drawn in onDraw
			textPaint.getTextBounds(name, 0, name.length, tempRect)
			// A 40 px name with 15 px textLeftPadding gives 55 px of left padding, keeping content
			// clear of the label; a blank name leaves padding untouched.
			if (name.isNotBlank()) setPadding(
					tempRect.width() + textLeftPadding.roundToInt(),
					0,
					0,
					0
			)

			unfocusedEmptyBackground = types.getDrawable(
					R.styleable.ImField_fd_unfocused_empty_background
			)
			unfocusedFullBackground =
					types.getDrawable(R.styleable.ImField_fd_unfocused_full_background)
			focusedBackground = types.getDrawable(R.styleable.ImField_fd_focused_background)

			// The fd_layout attribute overrides the subclass default, and the layout is inflated
			// as children of this field only when the id is positive.
			types.getResourceId(R.styleable.ImField_fd_layout, defaultLayoutId()).takeIf {
				it > 0
			}?.let {
				View.inflate(context, it, this@ImField)
			}

			setBackgroundColor(types.resources.getColor(android.R.color.transparent, null))

			update()

			types.recycle()
		}
	}

	protected fun update() {
		// Only each ColorStateList's default colour is used, and a state outside the three
		// constants keeps the previous colour and background.
		when (state) {
			STATE_UNFOCUSED_EMPTY -> {
				textColor = unfocusedEmptyTextColor.defaultColor
				bg = unfocusedEmptyBackground
			}
			STATE_UNFOCUSED_FULL -> {
				textColor = unfocusedFullTextColor.defaultColor
				bg = unfocusedFullBackground
			}
			STATE_FOCUSED -> {
				textColor = focusedTextColor.defaultColor
				bg = focusedBackground
			}
		}
	}

	abstract fun defaultLayoutId(): Int

	companion object {
		const val STATE_UNFOCUSED_EMPTY = 0
		const val STATE_UNFOCUSED_FULL = 1
		const val STATE_FOCUSED = 2
	}

	/**
	 * Subclasses may change this, and onDraw applies it through update.
	 */
	protected var state: Int = STATE_UNFOCUSED_EMPTY

	private var bg: Drawable? = null
	private var unfocusedEmptyBackground: Drawable? = null
	private var unfocusedFullBackground: Drawable? = null
	private var focusedBackground: Drawable? = null

	private var unfocusedEmptyTextColor = ColorStateList.valueOf(Color.BLACK)
	private var unfocusedFullTextColor = ColorStateList.valueOf(Color.BLACK)
	private var focusedTextColor = ColorStateList.valueOf(Color.BLACK)

	private var textColor = Color.BLACK
	private var textSize: Float = 12f.dp()
	private var textLeftPadding: Float = 15f.dp()
	private var typeface: Typeface? = null

	private var tempRect: Rect = Rect()
	private val textPaint: Paint = Paint().apply {
		isAntiAlias = true
		textAlign = Paint.Align.LEFT
	}
}
