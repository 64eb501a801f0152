/*
 * Maps the picker's validation result for a free-form date. Valid forwards the date to result.
 * Too-low, ineligible and too-high dates show the generic invalid-date message in tv_date_error
 * and do not call the callback.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class CustomDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // Each rejection kind gets identical handling. The else branch covers any other result
            // and does nothing.
            ImDatePicker.Result.DateTooLow,
            ImDatePicker.Result.Ineligible,
            ImDatePicker.Result.DateTooHigh -> {
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).visibility = View.VISIBLE
                dialog.findViewById<AppCompatTextView>(R.id.tv_date_error).text =
                    "La data selezionata non è valida"
            }
            else -> {
            }
        }
}
