/*
 * Handles the return from baby creation by building the next navigation step with the new child
 * recorded in the session.
 */
package com.norleria.imamma.onboarding.condition_walkthrough.handlers

import com.norleria.imamma.onboarding.condition_walkthrough.models.ConditionWalkthrough
import com.norleria.imamma.onboarding.condition_walkthrough.models.IMState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object LogicActionHandler {

    fun handle(
        state: IMState,
        logicAction: ConditionWalkthrough.LogicAction
    ): Flow<ConditionWalkthrough.SyncAction> = when (logicAction) {
        is ConditionWalkthrough.InternalIntent.BabyCreated -> flowOf(
            ConditionWalkthrough.InternalIntent.GoToBabyList(
                sessionObject = state.sessionObject.copy(
                    children = state.sessionObject.children + logicAction.child
                )
            )
        )
    }
}
