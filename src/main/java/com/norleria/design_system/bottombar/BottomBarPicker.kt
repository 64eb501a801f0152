/*
 * Renders a vertical list of tappable options and reports taps to the caller; each option has an
 * optional icon, a text label and a trailing checkmark or arrow. BottomBarPicker draws the header
 * above a LazyColumn. It wraps the caller's callback so that, unless multiple is set, every other
 * item is unchecked before the caller hears of the tap. BottomBarPickerRow draws one option and
 * sets the item's own mutable checked flag on click before calling that wrapper, so the selection
 * is held in the items themselves. A private sample shows both indicator styles over one list.
 */
package com.norleria.design_system.bottombar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.imamma.design_system.R
import com.norleria.design_system.Checkmark
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor

/**
 * Sample with seven categories where only the first is checked; obj is an empty string because the
 * sample callbacks ignore it.
 */
@Composable
private fun PreviewBaseBottomBarLayout() {
    val data = listOf(
        BottomBarPickerItem(
            icon = R.drawable.ic_all_category_community_v2,
            text = R.string.im_community_v2_all_categories,
            checked = true,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_pregnancy,
            text = R.string.im_community_pregnancy,
            checked = false,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_fertility,
            text = R.string.im_community_fertility,
            checked = false,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_postpartum,
            text = R.string.im_community_post_partum,
            checked = false,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_baby,
            text = R.string.im_pregnancy_child,
            checked = false,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_parents,
            text = R.string.im_community_v2_parents,
            checked = false,
            obj = "",
        ),
        BottomBarPickerItem(
            icon = R.drawable.ic_question_other,
            text = R.string.im_community_v2_other,
            checked = false,
            obj = "",
        ),
    )

    // Both pickers get the same item objects, so a tap in one changes checked on items the other
    // also draws.
    Column {
        BottomBarPicker(data = data, modifier = Modifier, onItemCheckedChanged = { _, _, i -> })
        BottomBarPicker(
            data = data,
            modifier = Modifier,
            bottomBarType = BottomBarPickerType.ARROW,
            onItemCheckedChanged = { _, _, i -> })
    }
}

@Composable
fun <T> BottomBarPicker(
    data: List<BottomBarPickerItem<T>>,
    multiple: Boolean = false,
    modifier: Modifier,
    bottomBarType: BottomBarPickerType = BottomBarPickerType.CHECKBOX,
    header: @Composable () -> Unit = {},
    onItemCheckedChanged: (checked: Boolean, item: T, index: Int) -> Unit,
) {
    // remember is keyed on data, so a different data list passed later replaces the captured one
    // and is shown.
    val dataState = remember(data) { data }
    Column {
        header()
        LazyColumn(modifier = modifier) {
            items(dataState.size) { index ->
                val item = dataState[index]
                // indexOf matches by equals and returns the first match, so for distinct items
                // this equals index, while an item equal to an earlier one reports the earlier
                // position.
                val originalIndex = dataState.indexOf(item)
                val onItemSelected = { checked: Boolean, obj: T, _: Int ->
                    // Single selection: uncheck every other row
                    if (!multiple) {
                        // Runs after the row has already set its own item checked, so in single
                        // mode only the tapped item stays checked.
                        dataState.forEach { dataRowItem ->
                            if (dataRowItem != item)
                                dataRowItem.checked = false
                        }
                    }
                    onItemCheckedChanged(checked, obj, originalIndex)
                }

                // The picker's multiple flag is passed on, so in multiple mode a tap toggles the
                // item; it also decides whether other rows are cleared.
                BottomBarPickerRow(
                    item,
                    multiple,
                    Modifier,
                    originalIndex,
                    bottomBarType,
                    onItemSelected
                )
            }
        }
    }
}

@Composable
internal fun <T> BottomBarPickerRow(
    item: BottomBarPickerItem<T>,
    multiple: Boolean = false,
    modifier: Modifier,
    index: Int,
    bottomBarType: BottomBarPickerType = BottomBarPickerType.CHECKBOX,
    onItemSelected: (checked: Boolean, obj: T, index: Int) -> Unit,
) {
    // clickable comes before padding, so the 20dp padded area around the content also takes taps.
    val modifierRow = modifier
        .clickable {
            // Kept so the callback can be skipped when a tap changes nothing.
            val oldChecked = item.checked
            if (multiple)
                item.checked = !item.checked
            else
                item.checked = true
            // In single mode a tap on an already checked row still reports: oldChecked is true,
            // checked stays true, and the callback gets true. In multiple mode a toggle always
            // differs, so it always reports.
            if (!multiple || item.checked != oldChecked)
                onItemSelected(item.checked, item.obj, index)
        }
        .padding(horizontal = 20.dp, vertical = 20.dp)
        .fillMaxWidth()

    Row(modifierRow) {
        // Without an icon, neither the 24dp image nor the 10dp gap is drawn, so the text starts
        // right at the padding.
        item.icon?.let {
            Image(
                painter = painterResource(id = it),
                contentDescription = stringResource(id = item.text),
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
        }
        // weight 1f takes the remaining width, which pushes the checkmark or arrow to the row's
        // end.
        Text(
            text = stringResource(id = item.text),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = blackColor(),
            style = IMammaFontStyle.Body1.textStyle,
        )
        // Any other type draws no trailing indicator.
        when (bottomBarType) {
            BottomBarPickerType.CHECKBOX ->
                Checkmark(item.checked)
            BottomBarPickerType.ARROW ->
                Image(
                    painter = painterResource(id = R.drawable.ic_footer_grey_arrow),
                    contentDescription = stringResource(id = item.text),
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            else -> {}
        }
    }
}
