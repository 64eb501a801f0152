/*
 * Turns a date-picker result for an age-restricted birth date into either a callback or an inline
 * error. A valid date is passed to result. A rejected date shows a message in the dialog's
 * tv_date_error view, and result is not called.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class AgeBirthDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // A date later than allowed gets its own minimum-age message, not the generic
            // invalid-date text used below.
            ImDatePicker.Result.DateTooHigh -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "Devi avere almeno 18 anni"
            }
            // Ineligible and too-early dates share the generic message. Any result not listed
            // falls into the empty else branch and leaves the dialog unchanged.
            ImDatePicker.Result.Ineligible,
            ImDatePicker.Result.DateTooLow -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "La data selezionata non è valida"
            }
            else -> {
            }
        }
}
