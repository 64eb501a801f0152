/*
 * Treats the Field views placed directly inside this vertical layout as one field whose value is a
 * map. Children are gathered once after inflation. validate checks them in order and then runs the
 * replaceable form-level validator. output, restore and clear pass through to each child. An
 * optional button named in XML triggers validation and reports the result through
 * validationAction.
 */
package com.norleria.ui.views.fields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.norleria.models.utils.UiError
import com.norleria.ui.R
import com.norleria.ui.validation.FormValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ImForm : LinearLayout, Form, Field<Map<String, *>> {

    override var key: String = ""
    override var name: String = ""
    override var required: Boolean = true

    /**
     * 0 means no button was set, so no click handler is installed.
     */
    private var validationButtonId: Int = 0

    /**
     * Receives null when validation passes, or a UiError carrying the message when it fails.
     */
    var validationAction: (UiError?) -> Unit = {}

    private val fields = mutableListOf<Field<Any>>()
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * The default returns an empty message, so only individual fields can fail until this is
     * replaced.
     */
    var validator: FormValidator = object : FormValidator {
        override suspend fun validate(value: List<Field<*>>): String {
            return ""
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        attrs ?: return

        val array = context.obtainStyledAttributes(attrs, R.styleable.ImForm)

        name = array.getString(R.styleable.ImForm_fd_name) ?: ""

        // When inflated from XML a key is mandatory, and a missing one throws an
        // IllegalStateException naming the form.
        key = array.getString(R.styleable.ImForm_fd_key) ?: error("Set key to field \"$name\"")

        validationButtonId = array.getResourceId(R.styleable.ImForm_fd_validation_button, 0)

        array.recycle()
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are collected, once, in layout order. Fields added later or nested
        // inside plain layouts are neither validated nor output.
        children.forEach { child ->
            if (child is Field<*>) {
                @Suppress("UNCHECKED_CAST")
                fields.add(child as Field<Any>)
            }
        }

        if (validationButtonId > 0) {
            val send = findViewById<View>(validationButtonId)
            // On success the button is disabled to block repeated submission, and on failure it is
            // re-enabled.
            send.setOnClickListener {
                scope.launch {
                    val error = validate()
                    if (error.isEmpty()) {
                        send.isEnabled = false
                        validationAction.invoke(null)
                    } else {
                        send.isEnabled = true
                        validationAction.invoke(UiError(message = error))
                    }
                }
            }
        }
    }

    // Returns the first field error; if all fields pass, the result of the form-level validator.
    override suspend fun validate(): String {
        var error = ""
        for (field in fields) {
            val fieldError = field.validate()
            if (fieldError.isNotEmpty()) {
                error = fieldError
                break
            }
        }

        if (error.isEmpty()) {
            error = validator.validate(fields)
        }
        return error
    }

    // Nested forms are flattened into this form's output map.
    override fun output(): Map<String, *> {
        val result = mutableMapOf<String, Any?>()
        for (child in fields) {
            if (child is Form) {
                @Suppress("UNCHECKED_CAST")
                val data: Map<String, *> = child.output() as Map<String, *>
                for (entry in data) {
                    // A nested form's entries overwrite earlier ones with the same key. For
                    // example, field "a" followed by a nested form giving {"a": 2} leaves "a" as
                    // 2.
                    result[entry.key] = entry.value
                }
            } else {
                result[child.key] = child.output()
            }
        }
        return result
    }

    override fun restore(value: Map<String, *>) {
        for (field in fields) {
            if (field is Form) {
                // Nested forms read the flattened entries that output produces.
                field.restore(value[field.key] as? Map<*, *> ?: value)
                continue
            }
            // Fields whose key is absent or mapped to null keep their current value.
            value[field.key]?.let { field.restore(it) }
        }
    }

    override fun clear() {
        for (field in fields) {
            field.clear()
        }
    }
}
