/*
 * Compares the first two fields' string outputs after trimming, and returns an empty string or a
 * localized mismatch message.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.FormValidator
import com.norleria.ui.views.fields.Field
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MatchPasswordsValidator : FormValidator, KoinComponent {
    override suspend fun validate(value: List<Field<*>>): String {
        val context: Resources = get()
        // The list must hold at least two fields with String outputs, or this throws. Trimming
        // means leading and trailing spaces never count toward a match.
        val password = (value[0].output() as String).trim()
        val rePassword = (value[1].output() as String).trim()

        val isMatch = password.contentEquals(rePassword)

        if (isMatch) {
            return ""
        } else {
            return context.getString(R.string.im_error_passwords_dont_match)
        }
    }
}
