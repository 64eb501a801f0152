/*
 * Applies the only state-changing action, ConfirmSkip, by adopting the session it carries.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers

import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.InternalIntent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.StateAction
import com.norleria.imamma.onboarding.models.SessionObject

object StateActionHandler {
    /**
     * The result never depends on the previous state.
     */
    fun handle(action: StateAction): SessionObject = when (action) {
        is InternalIntent.ConfirmSkip -> action.sessionObject
    }
}
