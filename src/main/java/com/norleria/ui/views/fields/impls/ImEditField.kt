/*
 * Wraps an edit text in the inherited ImField frame and styles it from XML attributes. init runs
 * from every constructor and applies hint, input type, length limit, alignment, font, text size
 * and hint color to the inner R.id.et_field view, then recycles the attribute array.
 * onFinishInflate ties focus changes to the inherited state and redraws. validate and output read
 * the current text and turn null into an empty string, while restore and clear overwrite it.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.norleria.commons.dp
import com.norleria.ui.R
import com.norleria.ui.views.fields.ImField

class ImEditField : ImField<String> {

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
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImEditField)
            findViewById<AppCompatEditText>(R.id.et_field).apply {
                hint = array.getString(R.styleable.ImEditField_android_hint)
                inputType = array.getInt(R.styleable.ImEditField_android_inputType, inputType)
                val maxLength = array.getInt(R.styleable.ImEditField_android_maxLength, 1000)
                val inputFilters = filters
                // Keeps the existing filters and appends the length limit. The limit defaults to
                // 1000 characters when maxLength is unset.
                filters = arrayOf(*inputFilters, InputFilter.LengthFilter(maxLength))
                val alignment = array.getInt(R.styleable.ImEditField_android_textAlignment, View.TEXT_ALIGNMENT_GRAVITY)
                textAlignment = alignment
                // Matches only the exact textPassword combination, the text class with the
                // password variation. In that case the typeface is reset to the default, and a
                // fontFamily applied below still takes precedence.
                if (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    typeface = Typeface.DEFAULT
                }
                val fontFamilyAttr = array.getResourceId(R.styleable.ImEditField_android_fontFamily, -1)

                // -1 marks an absent fontFamily attribute. The font is also skipped in the layout
                // editor's edit mode.
                if (fontFamilyAttr != -1 && !this@ImEditField.isInEditMode) {
                    typeface = ResourcesCompat.getFont(context, fontFamilyAttr)
                }
                // getDimension returns pixels, which is why COMPLEX_UNIT_PX is used. When textSize
                // is unset, the fallback is 14f.dp().
                setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.ImEditField_android_textSize, 14f.dp()))
                setHintTextColor(array.getColor(R.styleable.ImEditField_hintTextColor,0xFF888888.toInt()))
            }
            array.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val field = findViewById<AppCompatEditText>(R.id.et_field)
        // State: 2 while focused, 1 when filled, 0 when empty
        field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                state = 2
            } else {
                field.text?.let {
                    // Whitespace-only text counts as empty, so "  " gives state 0. If text is
                    // null, the state is left unchanged, but the view still redraws.
                    state = if (it.isNotBlank()) 1 else 0
                }
            }
            invalidate()
        }
    }

    override fun defaultLayoutId() = R.layout.layout_field_et

    override suspend fun validate(): String {
        val field = findViewById<AppCompatEditText>(R.id.et_field)
        val value = field.text?.toString() ?: ""
        return validator.validate(value)
    }

    override fun output(): String {
        return findViewById<AppCompatEditText>(R.id.et_field).text?.toString() ?: ""
    }

    override fun restore(value: String) {
        findViewById<AppCompatEditText>(R.id.et_field).setText(value)
    }

    override fun clear() {
        findViewById<AppCompatEditText>(R.id.et_field).setText("")
    }
}
