/*
 * Wraps a SwitchCompat with id sw_field, whose checked state is the field's Boolean value, and
 * shows one of two labels taken from XML attributes. The constructors read the labels.
 * onFinishInflate shows the label for the current state and installs a listener that reports
 * changes to switchAction and swaps the label. Validation, output and restore work directly on the
 * checked state.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.norleria.ui.R
import com.norleria.ui.views.fields.ImField

/**
 * A field of which intention is to return a [Boolean] state acquired from the [SwitchCompat]
 *
 * @see ImField for documentation
 */
class ImSwitchField : ImField<Boolean> {

    var switchAction: (Boolean) -> Unit = { _ -> }

    /**
     * These are the labels for the checked and unchecked states. They stay empty when the view is
     * built without an AttributeSet, and a missing attribute also gives an empty string through
     * orEmpty.
     */
    private var textOn = ""
    private var textOff = ""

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
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImSwitchField)
            textOn = attributes!!.getString(R.styleable.ImSwitchField_fd_text_on).orEmpty()
            textOff = attributes.getString(R.styleable.ImSwitchField_fd_text_off).orEmpty()
            attributes!!.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val switch = findViewById<SwitchCompat>(R.id.sw_field)
        // The label is set once here because the listener fires only on later changes.
        switch.text = if (switch.isChecked) textOn else textOff
        switch.setOnCheckedChangeListener { _, isChecked ->
            switchAction(isChecked)
            switch.text = if (isChecked) textOn else textOff
        }
        invalidate()
    }

    override fun defaultLayoutId() = R.layout.layout_field_sw

    override suspend fun validate() =
        validator.validate(
            findViewById<SwitchCompat>(R.id.sw_field).isChecked
        )

    override fun output() =
        findViewById<SwitchCompat>(R.id.sw_field).isChecked

    /**
     * Setting isChecked to a different value fires the checked-change listener, so restoring also
     * calls switchAction and updates the label.
     */
    override fun restore(value: Boolean) {
        findViewById<SwitchCompat>(R.id.sw_field).isChecked = value
    }

    override fun clear() { /* Do nothing */
    }

}
