/*
 * Applies the only two state changes on this screen, both setting whether the skip confirmation is
 * open.
 */
package com.norleria.imamma.onboarding.condition_walkthrough.handlers

import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough
import com.norleria.imamma.onboarding.condition_walkthrough.models.IMState

object StateActionHandler {

    fun handle(
        state: IMState,
        action: ConditionWalkthrough.StateAction
    ): IMState = when (action) {
        // Setting the flag again leaves it true, so repeated taps keep it open.
        ConditionWalkthrough.Intent.OnlyMonitorBaby -> state.copy(skipConfirmationOpen = true)
        ConditionWalkthrough.Intent.CancelOnlyMonitor -> state.copy(skipConfirmationOpen = false)
    }
}
