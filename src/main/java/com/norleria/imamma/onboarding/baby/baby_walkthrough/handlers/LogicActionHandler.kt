/*
 * Reacts to a newly created baby by building a session with that child appended and wrapping it in
 * a request to open the baby list.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough.handlers

import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.InternalIntent
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.LogicAction
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough.SyncAction
import com.norleria.imamma.onboarding.models.SessionObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object LogicActionHandler {
    /**
     * State is not changed here. For example, a session with two children yields GoToBabyList
     * holding a copy with three, with the new child last.
     */
    fun handle(state: SessionObject, logicAction: LogicAction): Flow<SyncAction> = when (logicAction) {
        is InternalIntent.BabyCreated ->
            flowOf(InternalIntent.GoToBabyList(state.copy(children = state.children + logicAction.child)))
    }
}
