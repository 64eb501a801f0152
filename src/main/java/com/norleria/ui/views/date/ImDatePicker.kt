/*
 * A FrameLayout that inflates a layout holding three number pickers for day, month and year, and
 * keeps the chosen date in selectedDate. Every picker change goes through one shared listener,
 * which rebuilds selectedDate one field at a time, recomputes the picker ranges when the month or
 * year changes, and then passes the date to dateChangedAction. Setting startDate replaces the
 * selection and writes it into the pickers. onFinishInflate does the same for the initial state.
 * validate checks the current date against a caller's predicate and the min and max bounds, and
 * reports one Result.
 */
package com.norleria.ui.views.date

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.norleria.ui.R
import com.norleria.ui.views.numberpicker.NumberPicker
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle

class ImDatePicker : FrameLayout {

    /**
     * The setter refreshes the ranges from the new selection before writing the values, because
     * the day picker's maximum depends on the selected month and year.
     */
    var startDate: LocalDate = LocalDate.now()
        set(value) {
            field = value
            selectedDate = value
            updateLimits()
            updateValues(value)
        }
    /**
     * Only the years of minDate and maxDate bound the year picker; the full dates are compared
     * only in validate. Changing either date leaves the ranges as they are until updateLimits runs
     * again.
     */
    var minDate: LocalDate = LocalDate.now().minusYears(2)
    var maxDate: LocalDate = LocalDate.now()
    /**
     * Called after every picker change with the updated date, but not when startDate is assigned.
     */
    var dateChangedAction: (LocalDate) -> Unit = {}

    private val view = View.inflate(context, R.layout.layout_date_picker, null)
    private var selectedDate: LocalDate = startDate

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateLimits()
        updateValues(selectedDate)
    }

    /**
     * The checks run in order and exactly one callback is made, so an ineligible date reports
     * Ineligible even if it is also outside the min and max bounds.
     */
    fun validate(
        dateEligibility: (LocalDate) -> Boolean,
        validation: (ImDatePicker, LocalDate, Result) -> Unit
    ) {
        when {
            dateEligibility(date).not() ->
                validation(this, date, Result.Ineligible)
            date.isBefore(minDate) ->
                validation(this, date, Result.DateTooLow)
            date.isAfter(maxDate) ->
                validation(this, date, Result.DateTooHigh)
            else ->
                validation(this, date, Result.Valid)
        }
    }

    val date: LocalDate
        get() = selectedDate

    /**
     * One listener serves all three pickers and tells them apart by comparing the picker with each
     * view found by id.
     */
    private val valueChangedListener = object : com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
        override fun onValueChange(picker: com.shawnlin.numberpicker.NumberPicker, oldVal: Int, newVal: Int) {
            when (picker) {
                view.findViewById<NumberPicker>(R.id.np_days) ->
                    selectedDate = selectedDate.withDayOfMonth(newVal)
                view.findViewById<NumberPicker>(R.id.np_months) -> {
                    // threeten's withMonth keeps the day if it is valid and otherwise clamps it to
                    // the month's last day. For example, January 31 with month 2 in 2023 gives
                    // February 28.
                    selectedDate = selectedDate.withMonth(newVal)
                    updateLimits()
                }
                view.findViewById<NumberPicker>(R.id.np_years) -> {
                    selectedDate = selectedDate.withYear(newVal)
                    // A year change can alter February's length, so the limits are recomputed:
                    // February has 29 days in 2024 and 28 in 2025.
                    updateLimits()
                }
            }
            dateChangedAction.invoke(selectedDate)
        }
    }

    /**
     * Names use the default locale. Index 0 is January, which lines up with month picker value 1
     * at the picker's minimum of 1.
     */
    private val monthNames = arrayOf(
        Month.JANUARY.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.FEBRUARY.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.MARCH.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.APRIL.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.MAY.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.JUNE.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.JULY.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.AUGUST.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.SEPTEMBER.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.OCTOBER.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.NOVEMBER.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize(),
        Month.DECEMBER.getDisplayName(TextStyle.FULL, Locale.getDefault()).capitalize()
    )

    init {
        addView(view)
        view.findViewById<NumberPicker>(R.id.np_days).setOnValueChangedListener(valueChangedListener)
        view.findViewById<NumberPicker>(R.id.np_months).setOnValueChangedListener(valueChangedListener)
        view.findViewById<NumberPicker>(R.id.np_years).setOnValueChangedListener(valueChangedListener)
        view.findViewById<NumberPicker>(R.id.np_years).setFormatter("%d")
    }

    private fun updateValues(date: LocalDate) {
        view.findViewById<NumberPicker>(R.id.np_days).value = date.dayOfMonth
        view.findViewById<NumberPicker>(R.id.np_months).value = date.monthValue
        // The twelve labels match the month range 1..12 set in updateLimits.
        view.findViewById<NumberPicker>(R.id.np_months).displayedValues = monthNames
        view.findViewById<NumberPicker>(R.id.np_years).value = date.year
    }

    // The day range follows the length of the selected month; the year range follows min/max dates.
    private fun updateLimits() {
        val isLeapYear = selectedDate.isLeapYear
        view.findViewById<NumberPicker>(R.id.np_days).minValue = 1
        // Month.length takes the leap flag, so February gives 29 in a leap year and 28 otherwise.
        view.findViewById<NumberPicker>(R.id.np_days).maxValue = selectedDate.month.length(isLeapYear)
        view.findViewById<NumberPicker>(R.id.np_months).minValue = 1
        view.findViewById<NumberPicker>(R.id.np_months).maxValue = 12
        view.findViewById<NumberPicker>(R.id.np_years).minValue = minDate.year
        view.findViewById<NumberPicker>(R.id.np_years).maxValue = maxDate.year
    }

    enum class Result {
        Valid, DateTooLow, DateTooHigh, Ineligible
    }
}
