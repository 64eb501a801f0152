/*
 * Builds the notification settings screen for a user with a condition as one vertically scrolling
 * column of fertility, pregnancy, profiling and marketing sections. Each toggle reads its value
 * from the state model and reports changes through its callback, so a toggle only changes on
 * screen once the caller passes in a new model.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norleria.business.logic.notification_settings.NotificationSettingsState

/**
 * Default model used only by the preview; inside UserWithConditionSettings the parameter of the
 * same name shadows it.
 */
private val model = NotificationSettingsState.UserWithCondition()

@Composable
fun UserWithConditionSettings(
    modifier: Modifier = Modifier,
    model: NotificationSettingsState.UserWithCondition,
    menstruationCheckChanged: (Boolean) -> Unit,
    fertilityStartCheckChanged: (Boolean) -> Unit,
    ovulationCheckChanged: (Boolean) -> Unit,
    monthlyCheckChanged: (Boolean) -> Unit,
    quarterlyCheckChanged: (Boolean) -> Unit,
    customCheckChanged: (Boolean) -> Unit,
    marketingCheckChanged: (Boolean) -> Unit
) {
    // The remembered scroll state keeps the scroll position when a toggle causes recomposition.
    Column(modifier.verticalScroll(rememberScrollState())) {
        // The fertility start callback drives the fertile phase toggle.
        FertilitySection(
            menstruationChecked = model.nextMenstruation,
            menstruationCheckChanged = menstruationCheckChanged,
            fertilityStartChecked = model.fertilePhase,
            fertilityStartCheckChanged = fertilityStartCheckChanged,
            ovulationChecked = model.ovulationDay,
            ovulationCheckChanged = ovulationCheckChanged
        )
        PregnancySection(
            monthlyChecked = model.month,
            monthlyCheckChanged = monthlyCheckChanged,
            quarterlyChecked = model.quarter,
            quarterlyCheckChanged = quarterlyCheckChanged
        )
        ProfilingSection(
            checked = model.custom,
            checkChanged = customCheckChanged
        )
        MarketingSection(
            checked = model.marketing,
            checkChanged = marketingCheckChanged
        )
    }
}

@Preview(
    showBackground = true,
    apiLevel = 31
)
@Composable
private fun UserWithConditionSettingsPreview() {
    // The empty lambdas ignore changes, so preview toggles never change.
    UserWithConditionSettings(
        modifier = Modifier,
        model = model,
        menstruationCheckChanged = { },
        fertilityStartCheckChanged = { },
        ovulationCheckChanged = { },
        monthlyCheckChanged = { },
        quarterlyCheckChanged = { },
        customCheckChanged = { },
        marketingCheckChanged = { }
    )
}
