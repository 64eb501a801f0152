/*
 * Handles a picker result for a date meant to lie behind today. The handler only reacts to the
 * Result passed in and does no date comparison itself. Valid forwards the date, and rejections
 * reveal the generic error text.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.ui.R
import com.norleria.ui.views.date.ImDatePicker
import org.threeten.bp.LocalDate

internal class PastDateHandler(private val result: (LocalDate) -> Unit) :
    (Dialog, LocalDate, ImDatePicker.Result) -> Unit {
    /**
     * The function uses a block body, unlike its sibling handlers, but returns Unit in the same
     * way.
     */
    override fun invoke(dialog: Dialog, date: LocalDate, error: ImDatePicker.Result) {
        when (error) {
            ImDatePicker.Result.Valid -> {
                result(date)
            }
            // Any rejection shows tv_date_error with the generic message. Any other result hits
            // the empty else branch and changes nothing.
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
}
