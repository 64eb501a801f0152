/*
 * Accepts any phone value that is not blank, with no format check.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PhoneNumberValidator : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()
        // Whitespace-only input such as "   " fails just as "" does.
        val isValid = value.isNotBlank()

        return if (isValid) "" else context.getString(R.string.im_error_empty_number)
    }
}
