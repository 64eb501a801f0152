/*
 * Handles a picker result for a menstruation date. Valid forwards the date to result. Every
 * rejection, including Ineligible, shows the generic invalid-date message in tv_date_error and
 * does not call result.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class MenstruationDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // The three rejection kinds share one branch. Any other result falls into the empty
            // else branch and leaves the dialog as it was.
            ImDatePicker.Result.DateTooHigh,
            ImDatePicker.Result.DateTooLow,
            ImDatePicker.Result.Ineligible -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "La data selezionata non è valida"
            }
            else -> {
            }
        }
}
