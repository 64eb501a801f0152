/*
 * Renders notification settings for a user without a condition as one vertically scrolling column,
 * with the profiling section above the marketing section. Each section gets its slice of the model
 * plus its checkbox callback, so toggles go straight back to the caller and this composable holds
 * no state.
 */
package com.norleria.ui.notification_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.norleria.business.logic.notification_settings.NotificationSettingsState

@Composable
fun UserWithoutConditionSettings(
  modifier: Modifier = Modifier,
  model: NotificationSettingsState.UserWithoutCondition,
  customCheckChanged: (Boolean) -> Unit,
  marketingCheckChanged: (Boolean) -> Unit,
) {
  // The scroll state is remembered, so the scroll position survives recomposition.
  Column(
    modifier = modifier.verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    // The model's custom field is passed as the profiling section's condition.
    ProfilingSection(
      checked = model.custom,
      checkChanged = customCheckChanged
    )

    MarketingSection(
      checked = model.marketing,
      checkChanged = marketingCheckChanged,
    )
  }
}

/**
 * Default-constructed state, used only by the preview below.
 */
private val model = NotificationSettingsState.UserWithoutCondition()

@Preview
@Composable
private fun UserWithoutConditionSettingsPreview() {
  UserWithoutConditionSettings(model = model, customCheckChanged = {}, marketingCheckChanged = {})
}
