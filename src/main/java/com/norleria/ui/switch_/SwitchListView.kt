/*
 * Lays out the switch rows in a lazily built column and passes each row its list index, so the
 * callbacks can be matched back to switchList.
 */
package com.norleria.ui.switch_

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.norleria.imamma.app_mode_switch.models.SwitchModel

@ExperimentalAnimationApi
@Composable
fun SwitchListView(
    toolbarHeight: Int,
    switchList: List<SwitchModel>,
    onUserSelected: (Int) -> Unit,
    onSwitchClicked: (Boolean) -> Unit,
    addBabyViewHeight: Int
) {
    // Both heights arrive in pixels and are converted with the current density. For example, a 168
    // px toolbar at density 2 gives 84 dp of top content padding, so the first row starts below
    // the toolbar. The outer bottom padding keeps the list clear of a band addBabyViewHeight tall.
    LazyColumn(
        contentPadding = PaddingValues(top = with(LocalDensity.current) { toolbarHeight.toDp() }, bottom = 15.dp),
        modifier = Modifier
            .padding(bottom = with(LocalDensity.current) { addBabyViewHeight.toDp() })
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 20.dp),
    ) {
        items(switchList.size) { index ->
            SwitchListRowView(switchList[index], index, onUserSelected, onSwitchClicked)
        }
    }
}
