/*
 * Applies the user's edits to an immutable state by returning copies. Each step moves a duration
 * by one day and clamps it: the period stays within 21..45 and the menses within 3..10.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers

import com.norleria.imamma.MAX_MENSES_DURATION_DAYS
import com.norleria.imamma.MAX_PERIOD_DURATION_DAYS
import com.norleria.imamma.MIN_MENSES_DURATION_DAYS
import com.norleria.imamma.MIN_PERIOD_DURATION_DAYS
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.IMState
import kotlin.math.max

object StateActionHandler {
    fun handle(state: IMState, action: FertilitySettingsWalkthrough.StateAction): IMState = when (action) {
        is FertilitySettingsWalkthrough.Intent.DateSelected -> state.copy(selectedDateTime = action.dateTime)
        // The two durations are clamped on their own, with no check of one against the other. For
        // example, Minus at 21 stays at 21 and Plus at 45 stays at 45.
        FertilitySettingsWalkthrough.Intent.PeriodDurationMinus -> state.copy(
            periodDurationDays = max(MIN_PERIOD_DURATION_DAYS, state.periodDurationDays - 1)
        )
        FertilitySettingsWalkthrough.Intent.PeriodDurationPlus -> state.copy(
            periodDurationDays = minOf(MAX_PERIOD_DURATION_DAYS, state.periodDurationDays + 1)
        )
        FertilitySettingsWalkthrough.Intent.MenstruationDurationMinus -> state.copy(
            mensesDurationDays = max(MIN_MENSES_DURATION_DAYS, state.mensesDurationDays - 1)
        )
        FertilitySettingsWalkthrough.Intent.MenstruationDurationPlus -> state.copy(
            mensesDurationDays = minOf(MAX_MENSES_DURATION_DAYS, state.mensesDurationDays + 1)
        )
    }
}
