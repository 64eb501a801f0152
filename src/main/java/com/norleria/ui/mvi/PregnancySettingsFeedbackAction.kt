/*
 * Relays single events from the pregnancy settings walkthrough to
 * pregnancySettingsWalkthroughFeedback on the fragment, without filtering or changing them.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough

internal class PregnancySettingsFeedbackAction(
  private val fragment: MVIFragment
) : (PregnancySettingsWalkthrough.SingleEventAction) -> Unit {

  override fun invoke(singleEventAction: PregnancySettingsWalkthrough.SingleEventAction) {
    fragment.pregnancySettingsWalkthroughFeedback(singleEventAction)
  }
}
