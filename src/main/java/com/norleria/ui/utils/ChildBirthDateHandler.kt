/*
 * Routes a date-picker result for a child's birth date. Valid passes the chosen date to result.
 * Every rejection shows the same generic message in the dialog's tv_date_error view and does not
 * call result.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class ChildBirthDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // All three rejection kinds are treated alike. Any other result hits the empty else
            // branch, so neither the callback nor the error view changes.
            ImDatePicker.Result.Ineligible,
            ImDatePicker.Result.DateTooHigh,
            ImDatePicker.Result.DateTooLow -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "La data selezionata non è valida"
            }
            else -> {
            }
        }
}
