/*
 * Turns each asynchronous walkthrough action into a cold flow of synchronous actions, reading only
 * the state snapshot passed in. Each branch emits at most one internal intent, and EditBaby emits
 * nothing when no edit/delete menu is open.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough.handlers

import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.IMState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {
    fun handle(state: IMState, asyncAction: BabyListWalkthrough.AsyncAction): Flow<BabyListWalkthrough.SyncAction> {
        return when (asyncAction) {
            is BabyListWalkthrough.Intent.EditBaby -> {
                flow {
                    // Nothing to edit unless a baby's edit/delete menu is open
                    val index = state.editDeleteOpenIndex ?: return@flow
                    // Sends the open index together with that child, so a later commit can replace
                    // the child at the same position. An index outside children throws here when
                    // the flow is collected.
                    emit(BabyListWalkthrough.InternalIntent.EditBaby(index, state.sessionObject.children[index]))
                }
            }
            BabyListWalkthrough.Intent.AddNewBaby -> {
                flow {
                    emit(BabyListWalkthrough.InternalIntent.AddNewBaby)
                }
            }
            BabyListWalkthrough.Intent.Done -> {
                flow {
                    emit(BabyListWalkthrough.InternalIntent.Done(state.sessionObject))
                }
            }
        }
    }
}
