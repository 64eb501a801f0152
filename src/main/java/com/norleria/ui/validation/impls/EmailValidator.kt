/*
 * Validates an email field through the app's Email rule: a blank value passes when ignoreEmpty is
 * set and is otherwise reported as empty, and a value that is not a well-formed address is
 * reported as invalid. Returns an empty string on success, otherwise a localized error.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.imamma.validation.Email
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class EmailValidator(val fieldName: String, private val ignoreEmpty: Boolean = true) : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()

        return when (Email(value.trim()).validate()) {
            Email.Validation.OK -> ""
            Email.Validation.Empty -> if (ignoreEmpty) "" else context.getString(R.string.im_error_empty_email)
            Email.Validation.InvalidCharacters -> context.getString(R.string.im_error_invalid_email)
        }
    }
}
