/*
 * Reduces each state action to a new IMState by copying the old one and replacing a single field,
 * leaving the rest as it was. Loading changes only the flag, and the two result intents replace
 * userState with a pregnancy or fertility variant. Confirmed params replace the whole session
 * object.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers

import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.IMState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough

object StateActionHandler {

    /**
     * Pure and synchronous: the input state is never mutated, so the caller must keep the returned
     * copy.
     */
    fun handle(state: IMState, action: UserStatusSummaryWalkthrough.StateAction): IMState {
        return when (action) {
            is UserStatusSummaryWalkthrough.InternalIntent.Loading -> {
                state.copy(
                    loading = action.loading
                )
            }
            is UserStatusSummaryWalkthrough.InternalIntent.PregnancyResult -> {
                // A pregnancy result overwrites any earlier userState, including a fertility one,
                // and the fertility branch below does the same in reverse.
                state.copy(
                    userState = UserState.Pregnancy(
                        presumedBirthDateTime = action.presumedBirthDateTime,
                        pregnancyMonth = action.pregnancyMonth,
                        gestationalAge = action.gestationalAge
                    )
                )
            }
            is UserStatusSummaryWalkthrough.InternalIntent.FertilityResult -> {
                state.copy(
                    userState = UserState.Fertility(
                        currentPhase = action.currentPhase,
                        nextMenstruationDateTime = action.nextMenstruationDateTime,
                        nextOvulationDateTime = action.nextOvulationDateTime
                    ),
                )
            }
            is UserStatusSummaryWalkthrough.InternalIntent.UserStatusParamsConfirmed -> {
                state.copy(
                    sessionObject = action.sessionObject
                )
            }
        }
    }
}
