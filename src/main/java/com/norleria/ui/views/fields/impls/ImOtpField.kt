/*
 * Form field for the numeric one-time code sent by SMS: a digits-only edit text, validated by the
 * field's validator, with the same focus and fill states as ImEditField.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.norleria.ui.R
import com.norleria.ui.views.fields.ImField

class ImOtpField : ImField<String> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs once the layout is inflated. If the layout has no et_field view, it returns early, and
     * the numeric input type and focus handling are never set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val field = findViewById<AppCompatEditText>(R.id.et_field) ?: return
        field.inputType = InputType.TYPE_CLASS_NUMBER
        // On focus change, the state becomes focused while the field has focus. After focus is
        // lost, it becomes full when the text has a non-blank character and empty otherwise, so a
        // text of only spaces counts as empty. The view is then redrawn.
        field.setOnFocusChangeListener { _, hasFocus ->
            state = if (hasFocus) STATE_FOCUSED
            else if (field.text?.isNotBlank() == true) STATE_UNFOCUSED_FULL else STATE_UNFOCUSED_EMPTY
            invalidate()
        }
    }

    override fun defaultLayoutId() = R.layout.layout_field_et

    /**
     * Validates the text that output() returns, which is the empty string when et_field is
     * missing.
     */
    override suspend fun validate(): String = validator.validate(output())

    override fun output(): String = findViewById<AppCompatEditText>(R.id.et_field)?.text?.toString() ?: ""

    override fun restore(value: String) {
        findViewById<AppCompatEditText>(R.id.et_field)?.setText(value)
    }

    /**
     * Sets empty text without touching state, which changes only through the focus listener.
     */
    override fun clear() {
        findViewById<AppCompatEditText>(R.id.et_field)?.setText("")
    }
}
