/*
 * Builds modal sheets for picking from a list, a number or a date, each created through
 * GenericModalSheetBuilder.generic. Each builder fills the layout's views, then attaches a done or
 * item handler that reads the widget's current value, hands it to the caller's callback and
 * dismisses the sheet. The date sheet also grades the choice and stays open unless it is valid.
 */
package com.norleria.ui.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.norleria.business.localDateMin
import com.norleria.ui.R
import com.norleria.ui.views.common.ImButton
import com.norleria.ui.views.date.ImDatePicker
import com.norleria.ui.views.numberpicker.NumberPicker
import org.threeten.bp.LocalDate
import unnamed.GenericModalSheetBuilder

object ImModalSheetBuilder {

    /**
     * Shows items as a plain text list. Tapping one reports its zero-based index and then
     * dismisses; a null titleRes leaves the layout's title untouched.
     */
    fun list(
        context: Context,
        items: Array<String>,
        @StringRes titleRes: Int?,
        itemAction: (position: Int) -> Unit
    ) {
        val dialogView = View.inflate(context, R.layout.dialog_list, null)
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, android.R.id.text1, items)
        dialogView.findViewById<ListView>(R.id.lv_list).adapter = adapter
        titleRes?.let {
            dialogView.findViewById<AppCompatTextView>(R.id.tv_title).setText(it)
        }
        val dialog = GenericModalSheetBuilder.generic(context, dialogView)
        // The item listener is attached after generic returns so it can close the dialog it
        // produced.
        dialogView.findViewById<ListView>(R.id.lv_list).setOnItemClickListener { _, _, position, _ ->
            itemAction(position)
            dialog.dismiss()
        }
    }

    /**
     * Offers min..max inclusive, starting at value. Done reports the picker's current value, while
     * the close icon dismisses without calling result.
     */
    fun numberSelector(
        context: Context,
        value: Int,
        min: Int,
        max: Int,
        @StringRes titleRes: Int?,
        @PluralsRes valueRes: Int?,
        @StringRes buttonTextRes: Int,
        result: (value: Int) -> Unit
    ) {

        val resources = context.resources

        val dialog =
            GenericModalSheetBuilder.generic(context, R.layout.dialog_select_number)
        dialog.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        titleRes?.let {
            dialog.findViewById<AppCompatTextView>(R.id.tv_title).setText(it)
        }

        dialog.findViewById<NumberPicker>(R.id.np_number).minValue = min
        dialog.findViewById<NumberPicker>(R.id.np_number).maxValue = max
        dialog.findViewById<NumberPicker>(R.id.np_number).value = value

        valueRes?.let {
            // Gives one label per number in min..max. With min 1 and max 3 the array holds three
            // strings, each a plural form chosen by and formatted with its own number, as in
            // getQuantityString(res, 2, 2).
            dialog.findViewById<NumberPicker>(R.id.np_number).displayedValues = Array(max - min + 1) { ix ->
                val num = min + ix
                resources.getQuantityString(it, num, num)
            }
        }

        // The done button's label lives in its inner tv_text view, so it is set there.
        dialog.findViewById<ImButton>(R.id.bt_done).findViewById<AppCompatTextView>(R.id.tv_text).setText(
            buttonTextRes
        )

        dialog.findViewById<ImButton>(R.id.bt_done).setOnClickListener {
            result(dialog.findViewById<NumberPicker>(R.id.np_number).value)
            dialog.dismiss()
        }

    }

    fun dateSelector(
        context: Context,
        startDate: LocalDate = LocalDate.now(),
        minDate: LocalDate = localDateMin,
        maxDate: LocalDate = LocalDate.MAX,
        dateEligibility: ((LocalDate) -> Boolean)? = null,
        @StringRes titleRes: Int? = null,
        result: (
            dialog: Dialog,
            selectedDate: LocalDate,
            validityOfSelection: ImDatePicker.Result
        ) ->
        Unit
    ) {

        val dialog =
            GenericModalSheetBuilder.generic(context, R.layout.dialog_date)
        dialog.findViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        titleRes?.let {
            dialog.findViewById<AppCompatTextView>(R.id.tv_title).setText(it)
        }

        dialog.findViewById<ImDatePicker>(R.id.dp_picker).minDate = minDate
        dialog.findViewById<ImDatePicker>(R.id.dp_picker).maxDate = maxDate
        dialog.findViewById<ImDatePicker>(R.id.dp_picker).startDate = startDate

        dialog.findViewById<ImButton>(R.id.bt_done).setOnClickListener {
            val datePickerView = dialog.findViewById<ImDatePicker>(R.id.dp_picker)
            // A null dateEligibility counts every date as eligible.
            val eligibility = dateEligibility ?: { _: LocalDate -> true }
            when {
                // Checks run in order, so an ineligible date is reported as Ineligible even if it
                // is also out of range. An eligible pick five days before minDate yields
                // DateTooLow.
                !eligibility(datePickerView.date) -> ImDatePicker.Result.Ineligible
                datePickerView.date.isBefore(datePickerView.minDate) -> ImDatePicker.Result.DateTooLow
                datePickerView.date.isAfter(datePickerView.maxDate) -> ImDatePicker.Result.DateTooHigh
                else -> ImDatePicker.Result.Valid
            }.also {
                // result also receives the dialog, so the caller can respond to a rejected pick
                // while the sheet is still open.
                result(dialog, datePickerView.date, it)
                // The sheet stays open when the selection is not valid
                if (it == ImDatePicker.Result.Valid) {
                    dialog.dismiss()
                }
            }
        }
    }
}
