/*
 * Reduces a state action to a new IMState by copying, never changing the state passed in. The
 * actions share editDeleteOpenIndex: OpenEditDelete sets it, DeleteBaby uses it to choose which
 * child to remove, and closing, deleting or an internal EditBaby clear it. The commit actions add
 * a child to the session's children or replace one.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough.handlers

import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.BabyListWalkthrough
import com.norleria.imamma.onboarding.baby.babylist_walkthrough.models.IMState

object StateActionHandler {
    fun handle(state: IMState, stateAction: BabyListWalkthrough.StateAction): IMState {
        return when (stateAction) {
            is BabyListWalkthrough.Intent.DeleteBaby -> {
                // With a null open index no position matches, so every child is kept and only the
                // index is reset. For example, children [A, B, C] with open index 1 become [A, C].
                state.copy(
                    sessionObject = state.sessionObject.copy(
                        // Drop the baby whose edit/delete menu is open
                        children = state.sessionObject.children.filterIndexed { index, _ ->
                            index != state.editDeleteOpenIndex
                        }.toMutableList()
                    ),
                    editDeleteOpenIndex = null
                )
            }
            is BabyListWalkthrough.Intent.OpenEditDelete -> {
                state.copy(
                    editDeleteOpenIndex = stateAction.babyIndex
                )
            }
            // The internal EditBaby comes from the async EditBaby path, so the menu closes as soon
            // as an edit starts.
            BabyListWalkthrough.Intent.CloseEditDelete,
            is BabyListWalkthrough.InternalIntent.EditBaby -> {
                state.copy(
                    editDeleteOpenIndex = null
                )
            }

            is BabyListWalkthrough.InternalIntent.CommitAddBaby -> {
                // Appends at the end without checking for duplicates.
                state.copy(
                    sessionObject = state.sessionObject.copy(
                        children = state.sessionObject.children + stateAction.child
                    )
                )
            }
            is BabyListWalkthrough.InternalIntent.CommitEditBaby -> {
                // Replaces the child on a copy of the list. set throws for an index outside it,
                // for example 3 on a list of three.
                state.copy(
                    sessionObject = state.sessionObject.copy(
                        children = state.sessionObject.children.toMutableList().apply {
                            set(stateAction.index, stateAction.child)
                        }.toList()
                    )
                )
            }
        }
    }
}
