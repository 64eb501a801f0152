/*
 * Passes each pregnancy settings walkthrough wrapper it receives to setComponentWrapper on the
 * fragment's view model, the same path the other walkthrough setters use.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.PregnancySettingsWalkthroughWrapper

internal class PregnancySettingsComponentSetter(
  private val fragment: MVIFragment
) : (PregnancySettingsWalkthroughWrapper) -> Unit {

  override fun invoke(wrapper: PregnancySettingsWalkthroughWrapper) {
    fragment.vm.componentWrapper = wrapper
  }
}
