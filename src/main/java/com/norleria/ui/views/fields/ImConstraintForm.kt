/*
 * Lays out child inputs in a ConstraintLayout and treats them together as one field whose value is
 * a map keyed by each child's key. After inflation, direct children that implement Field are
 * collected in order. Validation runs them in sequence and then a form-level validator, and output
 * merges nested forms flat. An optional button named in XML starts validation on the main thread
 * and reports the result through validationAction.
 */
package com.norleria.ui.views.fields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.norleria.models.utils.UiError
import com.norleria.ui.R
import com.norleria.ui.validation.FormValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ImConstraintForm : ConstraintLayout, Form, Field<Map<String, *>> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private val fields = mutableListOf<Field<Any?>>()
    private var validationButtonId: Int = 0
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override var name: String = ""
    override var key: String = ""
    override var required: Boolean = true

    var validationAction: ((UiError?) -> Unit) = {}
    var validator: FormValidator = object : FormValidator {
        override suspend fun validate(value: List<Field<*>>): String {
            return ""
        }
    }

    /***
     * Launch validation of each field in the form
     */
    override suspend fun validate(): String {
        var error = ""
        // Stops at the first child that returns a non-empty message. The form-level validator runs
        // only when every child passed, so an empty string means fully valid.
        for (field in fields) {
            error = field.validate()
            if (error.isNotEmpty()) {
                break
            }
        }
        if (error.isEmpty())
            error = validator.validate(fields)
        return error
    }

    override fun output(): Map<String, *> {
        val rs = mutableMapOf<String, Any?>()
        for (f in fields) {
            if (f is Form) {
                // A nested form's entries are merged into this map rather than stored under its
                // own key, so a later field with the same key overwrites an earlier one.
                val output = f.output() as Map<String, Any>
                output.forEach {
                    rs[it.key] = it.value
                }
            } else
                rs[f.key] = f.output()
        }
        return rs;
    }

    override fun restore(value: Map<String, *>) {
        for (f in fields) {
            // Children whose key is absent or maps to null keep their current value, because
            // continue skips them.
            f.restore(value[f.key] ?: continue)
        }
    }

    /***
     * Clear all
     */
    override fun clear() {
        for (f in fields)
            f.clear()
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImForm)
            name = typedArray.getString(R.styleable.ImForm_fd_name) ?: ""
            // A form declared in XML must have a key attribute, or inflation throws. The
            // context-only constructor skips init, so its key stays empty.
            key = typedArray.getString(R.styleable.ImForm_fd_key) ?: error("Set key to field \"$name\"")
            validationButtonId =
                typedArray.getResourceId(R.styleable.ImForm_fd_validation_button, 0)
            typedArray.recycle()
        }
    }

    override fun onDetachedFromWindow() {
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only direct children are collected, so fields inside ordinary layouts are not found
        // unless a nested form wraps them.
        for (v in this.children)
            when (v) {
                is Field<*> -> fields.add(v as Field<Any?>)
            }
        if (validationButtonId > 0) {
            val validationButton = findViewById<View>(validationButtonId)
            validationButton.setOnClickListener {
                scope.launch {
                    val msg = validate()
                    // On success the button is disabled and validationAction receives null. On
                    // failure it stays enabled and receives the message.
                    if (msg.isEmpty()) {
                        validationButton.isEnabled = false
                        validationAction(null)
                    } else {
                        validationButton.isEnabled = true
                        validationAction(
                            UiError(
                                null,
                                msg
                            )
                        )
                    }
                }
            }
        }
    }
}
