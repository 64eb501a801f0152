/*
 * Wraps a StepNumberPicker with id snp_field, whose integer value serves validation, output and
 * restore, and relays every picker change to valueChangedAction.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.util.AttributeSet

import com.norleria.ui.R
import com.norleria.ui.views.fields.ImField
import com.norleria.ui.views.picker.StepNumberPicker

/**
 * A field of which intention is to return an [Int] value
 * acquired from the user with the use of [StepNumberPicker]
 *
 * @see ImField for documentation
 */
class ImStepNumberPickerField : ImField<Int> {

    /**
     * Called with each new picker value. The picker listener reads this property on every change,
     * so reassigning it later still takes effect.
     */
    var valueChangedAction: (Int) -> Unit = {}

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<StepNumberPicker>(R.id.snp_field)
            .valueChangedAction = {
                valueChangedAction(it)
            }
    }

    override fun defaultLayoutId() = R.layout.layout_field_np

    /**
     * Passes the picker's current value to the inherited validator.
     */
    override suspend fun validate() =
        validator.validate(
            findViewById<StepNumberPicker>(R.id.snp_field).value
        )

    override fun output() =
        findViewById<StepNumberPicker>(R.id.snp_field).value

    override fun restore(value: Int) {
        findViewById<StepNumberPicker>(R.id.snp_field).value = value
    }

    /**
     * Clearing leaves the picker at its current value.
     */
    override fun clear() { /* do nothing */
    }

}
