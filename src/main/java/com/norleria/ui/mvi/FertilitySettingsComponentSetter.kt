/*
 * Passes each fertility settings walkthrough wrapper it receives to setComponentWrapper on the
 * fragment's view model, the same path the other walkthrough setters use.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.fertility_settings_walkthrough.FertilitySettingsWalkthroughWrapper

internal class FertilitySettingsComponentSetter(
  private val fragment: MVIFragment
) : (FertilitySettingsWalkthroughWrapper) -> Unit {

  override fun invoke(wrapper: FertilitySettingsWalkthroughWrapper) {
    fragment.vm.componentWrapper = wrapper
  }
}
