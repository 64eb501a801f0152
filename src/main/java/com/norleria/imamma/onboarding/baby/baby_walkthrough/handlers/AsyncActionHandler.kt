/*
 * Turns the two user intents that need confirmation into single-item flows of internal intents,
 * which the factory maps to navigation targets.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers

import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.AsyncAction
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.Intent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.InternalIntent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.SyncAction
import com.norleria.imamma.onboarding.models.SessionObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {
    fun handle(
        state: SessionObject,
        action: AsyncAction,
    ): Flow<SyncAction> = when (action) {
        Intent.CreateBaby ->
            flow {
                // A marker with no data; the creation screen reports back through the callback
                // built in the factory.
                emit(InternalIntent.ConfirmCreateBaby)
            }

        Intent.Skip ->
            flow {
                // Carries the current session, so both the registration screen and
                // StateActionHandler receive it.
                emit(InternalIntent.ConfirmSkip(state))
            }
    }
}
