/*
 * Moves the walkthrough forward: the internal next step returns a copy of the state with the page
 * given by RegisterWalkthrough.next and every other field unchanged.
 */
package com.norleria.imamma.onboarding.register_walkthrough.handlers

import com.norleria.imamma.onboarding.register_walkthrough.models.IMState
import com.norleria.imamma.onboarding.register_walkthrough.models.RegisterWalkthrough

object StateActionHandler {
    fun handle(
        state: IMState,
        action: RegisterWalkthrough.StateAction
    ): IMState {
        return when(action){
            RegisterWalkthrough.InternalIntent.NextStep -> {
                val nextPage = with(RegisterWalkthrough) { state.page.next() }
                state.copy(page = nextPage)
            }
        }
    }
}
