/*
 * Handles PregnancySaved: it makes the first onboarding child the active app mode, then returns a
 * one-item flow that navigates to the dashboard.
 */
package com.norleria.imamma.pregnancy_to_baby.landing.handlers

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.global_state.models.AppMode
import com.norleria.imamma.onboarding.models.toChild
import com.norleria.imamma.pregnancy_to_baby.landing.models.IMState
import com.norleria.imamma.pregnancy_to_baby.landing.models.PregnancyToBabyLanding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal object LogicActionHandler {

    fun handle(
        state: IMState,
        action: PregnancyToBabyLanding.LogicAction,
        appInteractorManager: AppInteractorManager,
    ): Flow<PregnancyToBabyLanding.SyncAction> = when (action) {
        PregnancyToBabyLanding.Intent.PregnancySaved -> {
            // This runs when handle is called, before the flow is collected; an empty children
            // list makes first() throw.
            appInteractorManager.setAppMode(AppMode.Child(state.children.first().toChild()))
            flowOf(PregnancyToBabyLanding.InternalIntent.NavigateToDashboard)
        }
    }
}
