/*
 * Wraps an AppCompatTextView with id tv_field, whose text is the field's String value. During
 * construction, XML styling (hint, hint color, text color) is copied onto the text view. After
 * inflation, a click hands the text view to clickAction and then sets the field state from whether
 * the text is blank. Validate, output, restore and clear read or write that text directly.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.norleria.ui.R
import com.norleria.ui.views.fields.ImField

/**
 * A field of which intention is to return the [String] set on [AppCompatTextView]
 *
 * @see ImField for documentation
 */
class ImTextField : ImField<String> {

    /**
     * Receives the text view itself, so the handler can change its text before the state is
     * recomputed.
     */
    var clickAction: (AppCompatTextView) -> Unit = {}

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImTextField)
            // Styling is applied in the constructor, so tv_field must already be a child of this
            // view when init runs.
            val textField = findViewById<AppCompatTextView>(R.id.tv_field)
            val hint = attributes!!.getString(R.styleable.ImTextField_android_hint)
            // The hint color falls back to im_gray_68 and the text color to black when the
            // attributes are absent.
            val hintColor = attributes.getColor(
                R.styleable.ImTextField_android_textColorHint,
                attributes.resources.getColor(R.color.im_gray_68, null)
            )
            val textColor = attributes.getColor(
                R.styleable.ImTextField_android_textColor,
                Color.BLACK
            )
            textField.hint = hint
            textField.setHintTextColor(hintColor)
            textField.setTextColor(textColor)
            attributes!!.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val textField = findViewById<AppCompatTextView>(R.id.tv_field)
        textField.setOnClickListener {
            // clickAction runs first, so the blank check sees any text it sets synchronously.
            // Whitespace-only text such as "  " counts as empty.
            clickAction(textField)
            // 1 when the field holds text, 0 otherwise
            state =
                if (textField.text.isNotBlank()) 1
                else 0
        }
    }

    override fun defaultLayoutId() = R.layout.layout_field_tv

    override suspend fun validate() =
        validator.validate(
            findViewById<AppCompatTextView>(R.id.tv_field).text.toString()
        )

    /**
     * Returns the text only, never the hint, so a field with no text outputs an empty string.
     */
    override fun output() =
        findViewById<AppCompatTextView>(R.id.tv_field).text.toString()

    override fun restore(value: String) {
        findViewById<AppCompatTextView>(R.id.tv_field).text = value
    }

    override fun clear() {
        findViewById<AppCompatTextView>(R.id.tv_field).text = ""
    }

}
