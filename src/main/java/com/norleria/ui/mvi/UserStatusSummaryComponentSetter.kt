/*
 * Passes each user status summary walkthrough wrapper it receives to setComponentWrapper on the
 * fragment's view model, like the other walkthrough setters.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.user_status_summary_walkthrough.UserStatusSummaryWalkthroughWrapper

internal class UserStatusSummaryComponentSetter(
  private val fragment: MVIFragment
) : (UserStatusSummaryWalkthroughWrapper) -> Unit {

  override fun invoke(wrapper: UserStatusSummaryWalkthroughWrapper) {
    fragment.vm.componentWrapper = wrapper
  }
}
