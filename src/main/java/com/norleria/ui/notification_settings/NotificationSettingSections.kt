/*
 * Stateless Compose sections for a notification settings screen, each stacking a padded header
 * above toggle rows in a top-aligned, start-aligned Column. All state is hoisted: the caller
 * passes each checked value and its callback, and the sections keep nothing, so a row only shows a
 * new state after the caller passes the updated value back in. Rows within a section are split by
 * full-width 1 dp dividers. Previews at the end render each section with fixed values.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norleria.design_system.cementColor
import com.norleria.ui.R

/**
 * Shows one header and one toggle. checkChanged is handed to the row unchanged, so it receives
 * whatever Boolean that row reports.
 */
@Composable
fun MarketingSection(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fresh Modifier is built here, so the caller's modifier styles only the outer Column
        // and never reaches the header. The header alone gets 20 dp on each side; the rows below
        // get no padding from this function.
        NotificationSectionHeader(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.im_notification_settings_commercial)
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_marketing_notifications),
            checked = checked,
            checkChanged = checkChanged
        )
    }
}

/**
 * Same layout as MarketingSection, but a divider and CustomNotificationsInfo follow the toggle.
 * That info block takes no arguments, so it renders the same whether checked is true or false.
 */
@Composable
fun ProfilingSection(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationSectionHeader(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.im_notification_settings_profiling)
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_custom_notifications),
            checked = checked,
            checkChanged = checkChanged
        )
        // A startIndent of 0 dp lets the line span the full Column width. Its colour comes from
        // cementColor(), which is read during composition.
        Divider(
            color = cementColor(),
            thickness = 1.dp,
            startIndent = 0.dp
        )
        CustomNotificationsInfo()
    }
}

/**
 * Three independent toggles, each checked value paired with its own callback, shown in the order
 * menstruation, fertile phase, ovulation. Swapping two arguments of the same type would still
 * compile but would wire a row to the wrong setting.
 */
@Composable
fun FertilitySection(
    modifier: Modifier = Modifier,
    menstruationChecked: Boolean,
    menstruationCheckChanged: (Boolean) -> Unit,
    fertilityStartChecked: Boolean,
    fertilityStartCheckChanged: (Boolean) -> Unit,
    ovulationChecked: Boolean,
    ovulationCheckChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationSectionHeader(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.im_notification_settings_fertility)
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_next_menstruation_notification),
            checked = menstruationChecked,
            checkChanged = menstruationCheckChanged
        )
        // Dividers sit only between rows, so n rows get n − 1 dividers: here 3 rows get 2, and
        // none follows the ovulation row.
        Divider(
            color = cementColor(),
            thickness = 1.dp,
            startIndent = 0.dp
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_fertile_phase_notification),
            checked = fertilityStartChecked,
            checkChanged = fertilityStartCheckChanged
        )
        Divider(
            color = cementColor(),
            thickness = 1.dp,
            startIndent = 0.dp
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_ovulation_day_notification),
            checked = ovulationChecked,
            checkChanged = ovulationCheckChanged
        )
    }
}

/**
 * Two toggles, monthly then quarterly, with a single divider between them and none after the last.
 */
@Composable
fun PregnancySection(
    modifier: Modifier = Modifier,
    monthlyChecked: Boolean,
    monthlyCheckChanged: (Boolean) -> Unit,
    quarterlyChecked: Boolean,
    quarterlyCheckChanged: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NotificationSectionHeader(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(id = R.string.im_notification_settings_pregnancy)
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_month_notification),
            checked = monthlyChecked,
            checkChanged = monthlyCheckChanged
        )
        Divider(
            color = cementColor(),
            thickness = 1.dp,
            startIndent = 0.dp
        )
        Notification(
            label = stringResource(id = R.string.im_notification_settings_quarter_notification),
            checked = quarterlyChecked,
            checkChanged = quarterlyCheckChanged
        )
    }
}

/**
 * Each preview uses constant values and empty lambdas. Tapping a row in a preview therefore never
 * changes what it shows, because nothing feeds a new value back in.
 */
@Preview
@Composable
private fun MarketingSectionPreview() {
    MarketingSection(
        checked = true,
        checkChanged = {}
    )
}

@Preview
@Composable
private fun ProfilingSectionPreview() {
    ProfilingSection(
        checked = true,
        checkChanged = {}
    )
}

@Preview
@Composable
private fun FertilitySectionPreview() {
    FertilitySection(
        menstruationChecked = true,
        menstruationCheckChanged = {},
        fertilityStartChecked = true,
        fertilityStartCheckChanged = {},
        ovulationChecked = true,
        ovulationCheckChanged = {}
    )
}

@Preview
@Composable
private fun PregnancySectionPreview() {
    // quarterlyChecked is false while monthlyChecked is true, so this one preview shows a row in
    // each state.
    PregnancySection(
        monthlyChecked = true,
        monthlyCheckChanged = {},
        quarterlyChecked = false,
        quarterlyCheckChanged = {}
    )
}
