/*
 * Hosts an edit text inside the inherited ImField frame, inflated from layout_field_et_v2. Every
 * constructor calls init, which reads hint, input type, length cap, alignment, font family, text
 * size and hint color from XML onto the R.id.et_field child before recycling the attributes. After
 * inflation, focus changes update the inherited state and trigger a redraw. Reading for validation
 * or output maps a null text to an empty string, while restore and clear replace the text
 * outright.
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

class ImEditFieldV2 : ImField<String> {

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
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImEditFieldV2)
            findViewById<AppCompatEditText>(R.id.et_field).apply {
                hint = array.getString(R.styleable.ImEditFieldV2_android_hint)
                inputType = array.getInt(R.styleable.ImEditFieldV2_android_inputType, inputType)
                val maxLength = array.getInt(R.styleable.ImEditFieldV2_android_maxLength, 1000)
                val inputFilters = filters
                // The spread keeps whatever filters the view already had and adds one
                // LengthFilter. With no maxLength attribute, input stops at 1000 characters.
                filters = arrayOf(*inputFilters, InputFilter.LengthFilter(maxLength))
                val alignment = array.getInt(R.styleable.ImEditFieldV2_android_textAlignment, View.TEXT_ALIGNMENT_GRAVITY)
                textAlignment = alignment
                // The comparison is exact equality, so only plain textPassword triggers the reset
                // to Typeface.DEFAULT. An explicit fontFamily still overrides it a few lines
                // later.
                if (inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    typeface = Typeface.DEFAULT
                }
                val fontFamilyAttr = array.getResourceId(R.styleable.ImEditFieldV2_android_fontFamily, -1)

                // When no fontFamily is given, getResourceId returns -1 and the font stays as set
                // above. The font is also not loaded while the view renders in edit mode.
                if (fontFamilyAttr != -1 && !this@ImEditFieldV2.isInEditMode) {
                    typeface = ResourcesCompat.getFont(context, fontFamilyAttr)
                }
                // The size is applied in raw pixels because getDimension already resolves units.
                // An unset textSize falls back to 14f.dp().
                setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.ImEditFieldV2_android_textSize, 14f.dp()))
                setHintTextColor(array.getColor(R.styleable.ImEditFieldV2_hintTextColor,0xFF888888.toInt()))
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
                    // Blank text, such as only spaces, yields 0 rather than 1. A null text skips
                    // the assignment but still reaches invalidate.
                    state = if (it.isNotBlank()) 1 else 0
                }
            }
            invalidate()
        }
    }

    override fun defaultLayoutId() = R.layout.layout_field_et_v2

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
