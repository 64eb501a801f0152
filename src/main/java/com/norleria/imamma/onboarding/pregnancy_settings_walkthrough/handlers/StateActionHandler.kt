/*
 * Reduces each StateAction to a new IMState by copying only the fields that action changes.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.handlers

import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough

internal object StateActionHandler {

    fun handle(state: IMState, action: PregnancySettingsWalkthrough.StateAction): IMState {
        return when(action) {
            is PregnancySettingsWalkthrough.Intent.DateSelected -> state.copy(selectedDateTime = action.dateTime)
            is PregnancySettingsWalkthrough.Intent.ChangeDateType -> state.copy(screenType = action.type, selectedDateTime = null)
            is PregnancySettingsWalkthrough.Intent.Loading -> state.copy(loading = action.loading)
        }
    }
}
