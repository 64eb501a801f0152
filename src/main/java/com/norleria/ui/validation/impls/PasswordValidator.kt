/*
 * Accepts a password only if it passes all four regular-expression checks, then returns an empty
 * string or a localized error.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PasswordValidator : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()
        val regex = "".toRegex()
        val regex2 = "".toRegex()
        val regex3 = "".toRegex()
        // contains at least one number
        val regex4 = "[0-9]+".toRegex()

        // The first pattern must match the whole value, while the others need only occur somewhere
        // in it. && stops at the first failing check.
        val isValid = regex.matches(value) &&
                regex2.containsMatchIn(value) &&
                regex3.containsMatchIn(value) &&
                regex4.containsMatchIn(value)

        return if(isValid) "" else context.getString(R.string.im_error_invalid_password)
    }
}
