/*
 * Maps state actions to the stored session. Only ConfirmWoman exists here, and the session it
 * carries replaces the current one wholesale.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough.handlers

import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough

internal object StateActionHandler {

    fun handle(action: UserSexWalkthrough.StateAction): SessionObject = when (action) {
        is UserSexWalkthrough.InternalIntent.ConfirmWoman -> {
            action.sessionObject
        }
    }
}
