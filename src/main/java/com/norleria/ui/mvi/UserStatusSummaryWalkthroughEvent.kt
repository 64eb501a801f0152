/*
 * A no-argument function object: each call tells the wrapped user-status walkthrough component,
 * through a SavedToDatabase intent, that its data was saved.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.user_status_summary_walkthrough.UserStatusSummaryWalkthroughWrapper
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough

internal class UserStatusSummaryWalkthroughEvent(
    private val component: UserStatusSummaryWalkthroughWrapper
) : () -> Unit {
    override operator fun invoke() {
        component.dispatch(UserStatusSummaryWalkthrough.Intent.SavedToDatabase)
    }
}
