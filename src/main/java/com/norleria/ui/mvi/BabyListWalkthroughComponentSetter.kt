/*
 * Forwards each baby list walkthrough wrapper it receives to setComponentWrapper on the fragment's
 * view model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.baby.babylist_walkthrough.BabyListWalkthroughWrapper

internal class BabyListWalkthroughComponentSetter(
  private val fragment: MVIFragment
) : (BabyListWalkthroughWrapper) -> Unit {

  override fun invoke(wrapper: BabyListWalkthroughWrapper) {
    fragment.vm.componentWrapper = wrapper
  }
}
