/*
 * Wraps the summary step for navigation. It holds the session, the user-status params and the
 * interactor manager. Each createComponent call builds a new Factory from these three values and
 * returns that factory's component, so every component made by one wrapper starts from the same
 * inputs.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.IMState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough

class UserStatusSummaryWalkthroughWrapper(
    private val sessionObject: SessionObject,
    private val userStatusParams: UserStatusParams,
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<
        UserStatusSummaryWalkthrough.Model,
        UserStatusSummaryWalkthrough.Action,
        UserStatusSummaryWalkthrough.SingleEventAction,
        UserStatusSummaryWalkthrough.Action,
        IMState,
        UserStatusSummaryWalkthrough.SingleEventAction>() {

    override fun createComponent() = Factory(
        sessionObject = sessionObject,
        userStatusParams = userStatusParams,
        appInteractorManager = appInteractorManager
    ).createComponent()
}
