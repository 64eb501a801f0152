/*
 * Turns the two sex choices into follow-up actions, each emitted as a one-item flow.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough.handlers

import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal object AsyncActionHandler {

    fun handle(
        state: SessionObject,
        action: UserSexWalkthrough.AsyncAction
    ): Flow<UserSexWalkthrough.SyncAction> = when (action) {
        // Records Female in a copy of the session and emits ConfirmWoman with it. The factory both
        // stores that copy and navigates with it.
        UserSexWalkthrough.Intent.Woman -> flow {
            emit(
                UserSexWalkthrough.InternalIntent.ConfirmWoman(
                    state.copy(userGender = GenderType.Female)
                )
            )
        }

        // Emits ConfirmMan with no session data, because the sex is only set after a baby has been
        // created.
        UserSexWalkthrough.Intent.Man -> flow {
            emit(UserSexWalkthrough.InternalIntent.ConfirmMan)
        }
    }
}
