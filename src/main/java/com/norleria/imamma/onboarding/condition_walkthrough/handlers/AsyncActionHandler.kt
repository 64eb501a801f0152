/*
 * Turns the walkthrough's three choice intents into the actions that follow them, each as a short
 * cold flow.
 */
package com.norleria.imamma.onboarding.condition_walkthrough.handlers

import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough
import com.norleria.imamma.onboarding.condition_walkthrough.models.IMState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {

    fun handle(
        state: IMState,
        action: ConditionWalkthrough.AsyncAction
    ): Flow<ConditionWalkthrough.SyncAction> = when (action) {
        // The pregnancy and fertility choices forward the current session unchanged in their
        // confirm action, which the factory routes to the matching settings screen.
        ConditionWalkthrough.Intent.MonitorPregnancy -> flow {
            emit(
                ConditionWalkthrough.InternalIntent.ConfirmMonitorPregnancy(
                    sessionObject = state.sessionObject
                )
            )
        }
        ConditionWalkthrough.Intent.MonitorFertility -> flow {
            emit(
                ConditionWalkthrough.InternalIntent.ConfirmMonitorFertility(
                    sessionObject = state.sessionObject
                )
            )
        }
        // Order matters: CancelOnlyMonitor sets the confirmation flag to false before
        // ConfirmMonitorBaby opens baby creation.
        ConditionWalkthrough.Intent.ConfirmOnlyMonitorBaby -> flow {
            emit(ConditionWalkthrough.Intent.CancelOnlyMonitor)
            emit(ConditionWalkthrough.InternalIntent.ConfirmMonitorBaby)
        }
    }
}
