/*
 * A ConstraintLayout whose minus and plus children step an integer value, and whose text child
 * shows that value. The init block reads the bounds, step, format and child ids from XML
 * attributes. onFinishInflate then finds the children by those ids and wires up their clicks.
 * Every write to value goes through updateValue, which formats the text and calls
 * valueChangedAction, so a listener should be set before the value is changed.
 */
package com.norleria.ui.views.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norleria.ui.R

class StepNumberPicker(context: Context, val attrs: AttributeSet): ConstraintLayout(context, attrs) {
    private var minusViewId: Int = 0
    private var plusViewId: Int = 0
    private var valueViewId: Int = 0

    var minusView: View? = null
    var plusView: View? = null
    var valueView: AppCompatTextView? = null

    var max: Int = 10
    var min: Int = 0
    var step: Int = 1

    /** Resource reference for string format */
    var formattedStringRes: Int = 0

    var plural: Boolean = false

    var showSign: Boolean = false

    var valueChangedAction: (Int) -> Unit = {}

    /**
     * The setter does not clamp; only minus and plus keep the value inside min..max.
     */
    var value: Int = 0
        set(value) {
            field = value
            updateValue()
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StepNumberPicker, 0, 0
        )

        try {
            min = a.getInt(R.styleable.StepNumberPicker_snp_min, 0)
            max = a.getInt(R.styleable.StepNumberPicker_snp_max, 10)
            step = a.getInt(R.styleable.StepNumberPicker_snp_step, 1)
            // Runs updateValue before the child views are found, so no text is set here; only the
            // default no-op action receives min.
            value = min
            formattedStringRes = a.getResourceId(R.styleable.StepNumberPicker_snp_string_format, 0)
            plural = a.getBoolean(R.styleable.StepNumberPicker_snp_string_format_plural, false)
            showSign = a.getBoolean(R.styleable.StepNumberPicker_snp_show_sign, false)
            minusViewId = a.getResourceId(R.styleable.StepNumberPicker_snp_minus_view, 0)
            plusViewId = a.getResourceId(R.styleable.StepNumberPicker_snp_plus_view, 0)
            valueViewId = a.getResourceId(R.styleable.StepNumberPicker_snp_value_view, 0)
        } finally {
            a.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // An id of 0 means the attribute was not set, so that child stays null and gets no click
        // handler.
        if (minusViewId > 0) {
            minusView = findViewById(minusViewId)
        }
        if (plusViewId > 0) {
            plusView = findViewById(plusViewId)
        }
        if (valueViewId > 0) {
            valueView = findViewById(valueViewId)
        }
        minusView?.setOnClickListener {
            minus()
        }
        plusView?.setOnClickListener {
            plus()
        }
        // Shows the value chosen in init once the text view exists.
        updateValue()
    }

    private fun minus() {
        // Clamped after stepping; with step 5, max 10 and value 8, a plus gives 13, which is
        // clamped to 10.
        value = (this.value - step)
            .coerceIn(min, max)
    }

    private fun plus() {
        value = (this.value + step)
            .coerceIn(min, max)
    }

    private fun updateValue() {

        var formattedString: String =
            if (formattedStringRes != 0) {
                if (plural)
                    // value serves both as the plural quantity and as the format argument.
                    resources.getQuantityString(
                        formattedStringRes,
                        value,
                        value
                    )
                else
                    resources.getString(formattedStringRes, value)
            } else {
                value.toString()
            }

        if (showSign) {
            // Zero also gets a plus sign ("+0"); negative numbers keep whatever minus sign the
            // formatting produced.
            formattedString =
                if (value >= 0) "+$formattedString" else formattedString
        }

        valueView?.text = formattedString
        // Called on every write, even when the new value equals the old one or hits a bound.
        valueChangedAction(value)
    }
}
