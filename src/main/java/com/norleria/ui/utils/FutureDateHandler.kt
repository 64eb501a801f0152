/*
 * Handles a picker result for a date meant to lie ahead. The handler makes no date comparison of
 * its own; it only reacts to the Result it is given. Valid forwards the date, and rejections show
 * the generic error.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class FutureDateHandler(
    private val result: (LocalDate) -> Unit
) : (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) =
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // Any rejection makes tv_date_error visible with the generic text. Other results reach
            // the empty else branch and change nothing.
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
