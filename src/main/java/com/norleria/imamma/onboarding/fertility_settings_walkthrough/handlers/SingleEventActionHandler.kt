/*
 * Turns internal single events into the events the UI shows. Anything else passes through
 * unchanged, including the date error events from AsyncActionHandler.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers

import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough

object SingleEventActionHandler {

    fun handle(action: FertilitySettingsWalkthrough.SingleEventAction): FertilitySettingsWalkthrough.SingleEventAction =
        when (action) {
            // Map internal computing event to a visible UI event
            is FertilitySettingsWalkthrough.InternalIntent.ComputingFertilityInfo ->
                FertilitySettingsWalkthrough.SingleEvent.ShowComputingFertilityInfo
            else -> action
        }
}
