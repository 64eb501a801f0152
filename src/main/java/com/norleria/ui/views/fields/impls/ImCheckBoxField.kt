/*
 * Exposes a checkbox as a form Field whose value is its checked state. init takes the key and
 * required flag from XML. validate consults the Boolean validator only when the field is required,
 * and restore(Any?) casts the value before handing it to the typed overload.
 */
package com.norleria.ui.views.fields.impls

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import com.norleria.ui.validation.impls.PassThroughValidator
import com.norleria.ui.views.fields.Field

class ImCheckBoxField : AppCompatCheckBox, Field<Any?> {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    override var key: String = ""
    override var name = "checkbox"
    override var required = true
    var validator: Validator<Boolean> = PassThroughValidator()

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ImCheckBoxField)
            try {
                // A missing fd_key attribute throws, and the message says "checkbox" because name is
                // never read from XML. Built without attrs, key stays empty and required stays true.
                key = array.getString(R.styleable.ImCheckBoxField_fd_key)
                    ?: throw IllegalStateException("Set key to field \"$name\"")
                required = array.getBoolean(R.styleable.ImCheckBoxField_fd_required, true)
            } finally {
                array.recycle()
            }
        }
    }

    override suspend fun validate() = if (required) {
        validator.validate(this.isChecked)
    } else ""

    override fun output() = this.isChecked

    override fun restore(value: Any?) {
        // A null or non-Boolean value throws here and never reaches the checkbox.
        restore(value as Boolean)
    }

    override fun clear() {

    }

    fun restore(value: Boolean) {
        this.isChecked = value
    }

}
