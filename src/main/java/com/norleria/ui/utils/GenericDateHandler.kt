/*
 * Handles a picker result with no rule of its own. Valid passes the date to result. Too-low,
 * too-high and ineligible dates reveal the generic error text in the dialog's tv_date_error view.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class GenericDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // No rejection kind has its own message here. Results outside these cases are ignored
            // by the empty else branch.
            ImDatePicker.Result.DateTooLow,
            ImDatePicker.Result.DateTooHigh,
            ImDatePicker.Result.Ineligible -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "La data selezionata non è valida"
            }
            else -> {
            }
        }
}
