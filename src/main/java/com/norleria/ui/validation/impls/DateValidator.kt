/*
 * Accepts a string only if it parses as a day/month/year date.
 */
package com.norleria.ui.validation.impls

import android.content.res.Resources
import com.norleria.ui.R
import com.norleria.ui.validation.Validator
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DateValidator : Validator<String>, KoinComponent {
    override suspend fun validate(value: String): String {
        val context: Resources = get()
        val dateFormat = "dd/MM/yyyy"

        // Validity rests only on whether parse throws. With dd/MM/yyyy, "05/03/2021" passes, but
        // "5/3/2021" fails because the day and month need two digits.
        val isValid = try {
            val formatter = DateTimeFormatter.ofPattern(dateFormat)
            LocalDate.parse(value, formatter) != null
        } catch (e: Exception) {
            false
        }

        // The Resources used for the message come from Koin, so a Resources binding must be
        // registered.
        return if (isValid) "" else context.getString(R.string.im_error_invalid_date)
    }
}
