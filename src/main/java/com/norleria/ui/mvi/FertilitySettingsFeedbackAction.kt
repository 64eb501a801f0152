/*
 * Relays single events from the fertility settings walkthrough to
 * fertilitySettingsWalkthroughFeedback on the fragment, without filtering or changing them.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough

internal class FertilitySettingsFeedbackAction(
  private val fragment: MVIFragment
) : (FertilitySettingsWalkthrough.SingleEventAction) -> Unit {

  override fun invoke(singleEventAction: FertilitySettingsWalkthrough.SingleEventAction) {
    fragment.fertilitySettingsWalkthroughFeedback(singleEventAction)
  }
}
