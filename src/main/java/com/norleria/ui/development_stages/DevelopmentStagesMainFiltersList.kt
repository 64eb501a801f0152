/*
 * Draws a horizontally scrolling row of month filter buttons, each a round icon over a month
 * label, and reports taps through a callback. FilterList creates one FilterButton per MonthFilter,
 * and FilterButton passes the filter's month number and its current and selected flags to
 * FilterMonthIcon and FilterMonthText. Those two pick a colour and a drawable from the flags.
 * Three lookup functions map the month number to drawables. The previews render each combination
 * of flags.
 */
package com.norleria.ui.development_stages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.lunarColor
import com.norleria.design_system.smokeColor
import com.norleria.imamma.development_checkpoints.mvi.main.models.MonthFilter
import com.norleria.ui.R

@Composable
fun FilterList(
    filters: List<MonthFilter>,
    onFilterClicked: (filter: MonthFilter) -> Unit
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = 25.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // LazyRow keys must be unique, so two filters with the same hashCode make the row throw.
        // If hashCode covers the flags, toggling a filter also gives its item a new key.
        items(filters, key = { it.hashCode() }) {
            FilterButton(it, onFilterClicked)
        }
    }
}

@Composable
internal fun FilterButton(
    filter: MonthFilter,
    onFilterClicked: (filter: MonthFilter) -> Unit
) {
    // The whole column is the tap target, so a tap on either the icon or the label sends the same
    // filter to the callback. Nothing here changes selection; the caller must supply a new list
    // for the row to change.
    Column(
        modifier = Modifier.clickable { onFilterClicked(filter) }
    ) {
        FilterMonthIcon(
            month = filter.monthFilter,
            current = filter.current,
            selected = filter.selected
        )
        FilterMonthText(filter.monthFilter, filter.current)
    }
}

@Composable
private fun FilterMonthIcon(month: Int, current: Boolean, selected: Boolean) {
    // Selected takes priority over current. For example, a filter with current and selected both
    // true gets full orange, the same as selected alone. Current only gives orange at 20% alpha,
    // and neither flag gives lunarColor.
    val color =
        if (selected) developmentStagesMainOrangeColor
        else if (current) developmentStagesMainOrangeColor.copy(alpha = 0.2f)
        else lunarColor()
    // Uses the same priority as the colour, so the "on" icon always pairs with full orange and the
    // "active" icon with the faded orange.
    val icon =
        if (selected) getOnIcon(month)
        else if (current) getActiveIcon(month) else getOffIcon(month)
    // The order of modifiers matters. Clip comes before background so the fill is circular, and
    // padding comes after background so the fill covers the full 60dp while the drawable gets the
    // inner 30dp.
    Image(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .background(color)
            .padding(15.dp)
    )
}

@Composable
private fun FilterMonthText(month: Int, current: Boolean) {
    // The label ignores selected, so a month that is selected but not current keeps smoke-coloured
    // text under an orange icon.
    val color =
        if (current) developmentStagesMainOrangeColor
        else smokeColor()
    Text(
        text = stringResource(id = R.string.im_development_stages_month, month),
        modifier = Modifier
            .padding(top = 10.dp)
            .width(60.dp),
        color = color,
        textAlign = TextAlign.Center,
        style = IMammaFontStyle.Content2.textStyle,
    )
}

/**
 * Any month outside 1 to 12, including 0 or a negative value, falls through to the twelfth
 * drawable instead of failing.
 */
private fun getActiveIcon(monthFilter: Int) = when (monthFilter) {
    1 -> R.drawable.ic_devstages_active_step_01
    2 -> R.drawable.ic_devstages_active_step_02
    3 -> R.drawable.ic_devstages_active_step_03
    4 -> R.drawable.ic_devstages_active_step_04
    5 -> R.drawable.ic_devstages_active_step_05
    6 -> R.drawable.ic_devstages_active_step_06
    7 -> R.drawable.ic_devstages_active_step_07
    8 -> R.drawable.ic_devstages_active_step_08
    9 -> R.drawable.ic_devstages_active_step_09
    10 -> R.drawable.ic_devstages_active_step_10
    11 -> R.drawable.ic_devstages_active_step_11
    12 -> R.drawable.ic_devstages_active_step_12
    else -> R.drawable.ic_devstages_active_step_12
}

/**
 * Gives drawables for the selected state, with the same 1 to 12 mapping and the same fallback to
 * the twelfth for other values.
 */
private fun getOnIcon(monthFilter: Int) = when (monthFilter) {
    1 -> R.drawable.ic_devstages_on_step_01
    2 -> R.drawable.ic_devstages_on_step_02
    3 -> R.drawable.ic_devstages_on_step_03
    4 -> R.drawable.ic_devstages_on_step_04
    5 -> R.drawable.ic_devstages_on_step_05
    6 -> R.drawable.ic_devstages_on_step_06
    7 -> R.drawable.ic_devstages_on_step_07
    8 -> R.drawable.ic_devstages_on_step_08
    9 -> R.drawable.ic_devstages_on_step_09
    10 -> R.drawable.ic_devstages_on_step_10
    11 -> R.drawable.ic_devstages_on_step_11
    12 -> R.drawable.ic_devstages_on_step_12
    else -> R.drawable.ic_devstages_on_step_12
}

/**
 * Gives drawables for filters that are neither selected nor current, using the same mapping and
 * fallback.
 */
private fun getOffIcon(monthFilter: Int) = when (monthFilter) {
    1 -> R.drawable.ic_devstages_off_step_01
    2 -> R.drawable.ic_devstages_off_step_02
    3 -> R.drawable.ic_devstages_off_step_03
    4 -> R.drawable.ic_devstages_off_step_04
    5 -> R.drawable.ic_devstages_off_step_05
    6 -> R.drawable.ic_devstages_off_step_06
    7 -> R.drawable.ic_devstages_off_step_07
    8 -> R.drawable.ic_devstages_off_step_08
    9 -> R.drawable.ic_devstages_off_step_09
    10 -> R.drawable.ic_devstages_off_step_10
    11 -> R.drawable.ic_devstages_off_step_11
    12 -> R.drawable.ic_devstages_off_step_12
    else -> R.drawable.ic_devstages_off_step_12
}


// --- Previews ---
@Preview
@Composable
private fun PreviewFilterList(
) {
    // Four filters cover the flag combinations, and the empty callback ignores taps.
    FilterList(
        listOf(
            MonthFilter(1, false, false),
            MonthFilter(2, true, false),
            MonthFilter(3, false, true),
            MonthFilter(4, true, true),
        )
    ) { }
}

@Preview
@Composable
private fun PreviewFilterButton(
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val filter = MonthFilter(1, false, false)
        FilterButton(filter) {}
        FilterButton(filter.copy(monthFilter = 2, current = true)) {}
        FilterButton(filter.copy(monthFilter = 3, selected = true)) {}
        // Month 3 with both flags shows the selected look winning for the icon while the label
        // still turns orange for current.
        FilterButton(filter.copy(monthFilter = 3, current = true, selected = true)) {}
    }
}

@Preview
@Composable
private fun PreviewFilterMonthIcon(
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterMonthIcon(
            month = 1,
            current = true,
            selected = true
        )
        FilterMonthIcon(
            month = 2,
            current = true,
            selected = false
        )

        FilterMonthIcon(
            month = 3,
            current = false,
            selected = true
        )

        FilterMonthIcon(
            month = 4,
            current = false,
            selected = false
        )
    }
}

@Preview
@Composable
private fun PreviewFilterMonthText(
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterMonthText(
            month = 1,
            current = true
        )
        FilterMonthText(
            month = 2,
            current = false
        )
    }
}
