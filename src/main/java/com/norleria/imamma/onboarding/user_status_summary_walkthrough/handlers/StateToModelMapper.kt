/*
 * Maps the state to the model shown to the user. The model is chosen by which variant of userState
 * is present, its fields are copied one to one, and the state's loading flag is added.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers

import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.IMState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough

object StateToModelMapper {

    fun map(state: IMState): UserStatusSummaryWalkthrough.Model {
        // Binding userState to a local lets the smart cast work inside each branch.
        return when (val userState = state.userState) {
            is UserState.Pregnancy -> {
                UserStatusSummaryWalkthrough.Model.Pregnancy(
                    presumedBirthDateTime = userState.presumedBirthDateTime,
                    pregnancyMonth = userState.pregnancyMonth,
                    gestationalAge = userState.gestationalAge,
                    loading = state.loading
                )
            }
            is UserState.Fertility -> {
                UserStatusSummaryWalkthrough.Model.Fertility(
                    currentPhase = userState.currentPhase,
                    nextMenstruationDateTime = userState.nextMenstruationDateTime,
                    nextOvulationDateTime = userState.nextOvulationDateTime,
                    loading = state.loading
                )
            }
            // A null userState means no pregnancy or fertility result has been stored yet. The
            // Loading model is returned, and the state's loading flag is not consulted.
            null -> {
                UserStatusSummaryWalkthrough.Model.Loading
            }
        }
    }
}
