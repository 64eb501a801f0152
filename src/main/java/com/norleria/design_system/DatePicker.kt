/*
 * Renders a three-column day, month and year picker that keeps the selection between a minimum and
 * a maximum date and reports each resulting LocalDate. The composable keeps the chosen day, month
 * and year, and the allowed range of each, in remembered state. It hands each state and range pair
 * to a NumberPicker. When the month or year changes, computeDateChange first fits the day list to
 * that month's length. Then fixEdges narrows the month and day ranges in the boundary year or
 * month and clamps the chosen values into them. Only after both steps is a LocalDate built for
 * onDateChanged.
 */
package com.norleria.design_system

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.imamma.resources.R
import java.util.Locale
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.Year
import org.threeten.bp.format.TextStyle

@Suppress("LongMethod")
@Composable
fun DatePicker(
    modifier: Modifier = Modifier,
    date: LocalDate = LocalDate.now(),
    dateMax: LocalDate = date.plusYears(1),
    dateMin: LocalDate = date.minusYears(1),
    onDateChanged: (LocalDate) -> Unit = {},
) {
    // The incoming date is clamped into dateMin..dateMax before it seeds the wheels, so a date
    // past dateMax opens the picker on dateMax.
    val modifiedDate = date.coerceIn(dateMin, dateMax)
    // remember has no keys here, so these states keep their values across recompositions, and a
    // new date or new bounds passed in later does not reset the wheels.
    val dayState = remember { mutableStateOf(modifiedDate.dayOfMonth) }
    val monthState = remember { mutableStateOf(modifiedDate.monthValue) }
    val yearState = remember { mutableStateOf(modifiedDate.year) }
    val dayRangeState = remember { mutableStateOf(IntRange(1, modifiedDate.lengthOfMonth())) }
    val monthRangeState = remember { mutableStateOf(IntRange(1, 12)) }
    // The year wheel spans every year from dateMin to dateMax inclusive, and no code narrows it
    // afterwards.
    val yearRangeState = remember { mutableStateOf(IntRange(dateMin.year, dateMax.year)) }

    // This runs on every composition, so the boundary limits on month and day hold before the
    // first date is reported.
    fixEdges(yearState, monthState, dayState, monthRangeState, dayRangeState, dateMin, dateMax)
    // The selection is reported on every composition, not only after the user moves a wheel.
    onDateChanged(LocalDate.of(yearState.value, monthState.value, dayState.value))
    Row(
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.im_date_day),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.SubHeadline.textStyle,
            )
            // A day change keeps the same month and year, so no range needs recomputing before the
            // date is built.
            NumberPicker(
                state = dayState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                range = dayRangeState,
            ) {
                val dateDay = LocalDate.of(yearState.value, monthState.value, dayState.value)
                onDateChanged(dateDay)
            }
        }
        Column(modifier = Modifier.weight(1.5f)) {
            Text(
                text = stringResource(R.string.im_date_month),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.SubHeadline.textStyle,
            )
            NumberPicker(
                state = monthState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                range = monthRangeState,
                getDisplayedValues = {
                    Month.of(it).getDisplayName(
                        TextStyle.SHORT,
                        Locale.getDefault(),
                    ).replaceFirstChar { first -> first.uppercase(Locale.ROOT) }
                },
            ) {
                // Order matters here. The day is first cut to the new month's length, so 31
                // becomes 30 in a 30-day month, and fixEdges and LocalDate.of never get a day that
                // month lacks.
                computeDateChange(monthState.value, yearState.value, dayState, dayRangeState)
                fixEdges(yearState, monthState, dayState, monthRangeState, dayRangeState, dateMin, dateMax)
                val dateDay = LocalDate.of(yearState.value, monthState.value, dayState.value)
                onDateChanged(dateDay)
            }
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.im_date_year),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                textAlign = TextAlign.Center,
                style = IMammaFontStyle.SubHeadline.textStyle,
            )
            NumberPicker(
                state = yearState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                range = yearRangeState,
            ) {
                // This follows the month wheel's order, because a year change can leave day 29 of
                // February in a non-leap year, which computeDateChange lowers to 28.
                computeDateChange(monthState.value, yearState.value, dayState, dayRangeState)
                fixEdges(yearState, monthState, dayState, monthRangeState, dayRangeState, dateMin, dateMax)
                val dateDay = LocalDate.of(yearState.value, monthState.value, dayState.value)
                onDateChanged(dateDay)
            }
        }
    }
}

/**
 * Clamps the chosen day to the length of the given month in the given year. The day range is reset
 * to 1..length only when its upper end differs.
 */
private fun computeDateChange(
    month: Int,
    year: Int,
    dayState: MutableState<Int>,
    dayRangeState: MutableState<IntRange>,
) {
    val monthLen = Month.of(month)
    val yearLen = Year.of(year)
    val lengthOfMonth = monthLen.length(
        yearLen.isLeap,
    )
    if (dayState.value > lengthOfMonth) {
        dayState.value = lengthOfMonth
    }
    if (dayRangeState.value.last != lengthOfMonth) {
        dayRangeState.value = IntRange(1, lengthOfMonth)
    }
}

private fun fixEdges(
    yearState: MutableState<Int>,
    monthState: MutableState<Int>,
    dayState: MutableState<Int>,
    monthRange: MutableState<IntRange>,
    dayRange: MutableState<IntRange>,
    minDate: LocalDate,
    maxDate: LocalDate,
) {
    // This starts from all twelve months and the full length of the chosen month, then trims only
    // at the bounds.
    var monthRangeSingle = 1..12
    var dayRangeSingle = IntRange(1, Month.of(monthState.value).length(Year.of(yearState.value).isLeap))
    // In maxDate's year the months stop at maxDate's month, and within that month the days stop at
    // maxDate's day. For example, a maxDate in month 3 on day 10 gives months 1..3, and when month
    // 3 is chosen it gives days 1..10.
    if (yearState.value >= maxDate.year) {
        monthRangeSingle = IntRange(1, maxDate.monthValue)
        if (monthState.value >= maxDate.monthValue) {
            dayRangeSingle = IntRange(dayRangeSingle.first, maxDate.dayOfMonth)
        }
    }
    // In minDate's year the months start at minDate's month and keep any upper end set above.
    // Within minDate's month the days start at minDate's day.
    if (yearState.value <= minDate.year) {
        monthRangeSingle = IntRange(minDate.monthValue, monthRangeSingle.last)
        if (monthState.value <= minDate.monthValue) {
            val minMonthLength = minDate.month.length(Year.of(yearState.value).isLeap)
            val sameMonth = minDate.year == maxDate.year && minDate.month == maxDate.month
            dayRangeSingle = IntRange(minDate.dayOfMonth, if (sameMonth) maxDate.dayOfMonth else minMonthLength)
        }
    }
    // Each value is coerced into its new range before the range state is replaced, so the picker
    // gets a value inside the range it is about to show.
    if (monthRange.value != monthRangeSingle) {
        monthState.value = monthState.value.coerceIn(monthRangeSingle)
        monthRange.value = monthRangeSingle
    }
    // The ranges are compared first, so a selection well inside the bounds leaves the day state
    // and range unchanged.
    if (dayRange.value != dayRangeSingle) {
        dayState.value = dayState.value.coerceIn(dayRangeSingle)
        dayRange.value = dayRangeSingle
    }
}
