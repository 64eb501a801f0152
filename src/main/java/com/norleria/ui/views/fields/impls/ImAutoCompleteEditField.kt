/*
 * Wraps an autocomplete text box in the inherited ImField frame. init reads the hint, input type,
 * length limit and a suggestions string-array id from XML attributes during construction.
 * onFinishInflate then builds the suggestion adapter and ties focus changes to the inherited
 * state. validate, output, restore and clear all act on the inner R.id.ac_field view, and
 * outputTransform reshapes only what output returns.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.norleria.ui.R
import com.norleria.ui.adapters.other.StartsWithAutoCompleteAdapter
import com.norleria.ui.views.fields.ImField

class ImAutoCompleteEditField : ImField<String> {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Resource id taken from the fd_suggestions attribute. A value of 0 or below makes
     * setSuggestions return early, so any existing adapter is kept.
     */
    private var suggestionsRes = 0
    /**
     * Mapped over every suggestion entry before it reaches the adapter. Assigning a new function
     * rebuilds the adapter from suggestionsRes, so { it.uppercase() } shows "apple" as "APPLE".
     */
    var suggestionTransform: (String) -> String = { it }
        set(value) {
            field = value
            setSuggestions(suggestionsRes)
        }
    /**
     * Applied in output but not in validate. With { it.trim() }, the text " ab " is validated as "
     * ab " but output as "ab".
     */
    var outputTransform: (String) -> String = { it }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImAutoCompleteEditField)
            findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field).apply {
                hint = array.getString(R.styleable.ImAutoCompleteEditField_android_hint)
                inputType = array.getInt(R.styleable.ImAutoCompleteEditField_android_inputType, inputType)
                val maxLength = array.getInt(R.styleable.ImAutoCompleteEditField_android_maxLength, 1000)
                val inputFilters = filters
                // Appends the length limit to the existing filters instead of replacing them. If
                // maxLength is unset, the limit is 1000 characters.
                filters = arrayOf(*inputFilters, InputFilter.LengthFilter(maxLength))

                suggestionsRes = array.getResourceId(R.styleable.ImAutoCompleteEditField_fd_suggestions, 0)
            }
            array.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val field = findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field)
        setSuggestions(suggestionsRes)
        // State: 2 while focused, 1 when filled, 0 when empty
        field.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                state = 2
            } else {
                field.text?.let {
                    state = if (it.isNotBlank()) 1 else 0
                }
            }
            invalidate()
        }
    }

    override fun defaultLayoutId() = R.layout.layout_field_ac

    override suspend fun validate(): String {
        val field = findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field)
        return validator.validate(field.text.toString())
    }

    override fun output(): String {
        val field = findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field)
        return outputTransform(field.text.toString())
    }

    override fun restore(value: String) {
        findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field).setText(value)
    }

    override fun clear() {
        findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field).setText("")
    }

    /**
     * The parameter shadows the stored suggestionsRes and is not saved. A later change to
     * suggestionTransform therefore rebuilds from the XML resource, not from this argument.
     */
    fun setSuggestions(suggestionsRes: Int)  {
        findViewById<AppCompatAutoCompleteTextView>(R.id.ac_field).apply {
            if (suggestionsRes <= 0) return
            val array = this@ImAutoCompleteEditField.resources.getStringArray(suggestionsRes)
                .map(suggestionTransform).toMutableList()
            setAdapter(
                StartsWithAutoCompleteAdapter(
                    this@ImAutoCompleteEditField.context,
                    android.R.layout.simple_list_item_1,
                    array
                )
            )
        }
    }
}
