/*
 * Reduces each state action to a new state: Loading copies only its flag and leaves every other
 * field unchanged.
 */
package com.norleria.imamma.pregnancy_to_baby.landing.handlers

import com.norleria.imamma.pregnancy_to_baby.landing.models.IMState
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding

internal object StateActionHandler {

    fun handle(
        state: IMState,
        syncAction: PregnancyToBabyLanding.StateAction,
    ): IMState = when (syncAction) {
        is PregnancyToBabyLanding.InternalIntent.Loading -> {
            state.copy(loading = syncAction.loading)
        }
    }
}
