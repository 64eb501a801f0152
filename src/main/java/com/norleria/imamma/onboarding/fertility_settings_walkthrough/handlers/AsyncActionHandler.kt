/*
 * Runs the Confirm check as a flow of sync actions. An empty date or a future date ends the flow
 * with an error event. Otherwise it emits a computing notice and then the Confirm that Factory
 * turns into a route.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough.handlers

import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.IMState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

object AsyncActionHandler {

    fun handle(
        state: IMState,
        action: FertilitySettingsWalkthrough.AsyncAction,
        clock: Clock
    ): Flow<FertilitySettingsWalkthrough.SyncAction> = when (action) {
        is FertilitySettingsWalkthrough.Intent.Confirm -> flow {
            // Without a date, the error is the only emission and nothing else runs.
            val selected = state.selectedDateTime ?: run {
                emit(FertilitySettingsWalkthrough.SingleEvent.ShowDateCannotBeEmptyError)
                return@flow
            }

            emit(FertilitySettingsWalkthrough.InternalIntent.ComputingFertilityInfo)

            // The state was captured when the action started, so changes made during this pause
            // are not seen. The date is read as local time in the device's zone, and only a
            // strictly later instant fails. For example, 23:00 today against a clock at 20:00
            // local gives the future error, while a date equal to now passes.
            delay(1500)

            val nowInstant = clock.now()
            if (selected.toInstant(TimeZone.currentSystemDefault()) > nowInstant) {
                emit(FertilitySettingsWalkthrough.SingleEvent.ShowDateCannotBeInTheFutureError)
                return@flow
            }

            emit(
                FertilitySettingsWalkthrough.InternalIntent.Confirm(
                    state.sessionObject,
                    selected,
                    state.periodDurationDays,
                    state.mensesDurationDays
                )
            )
        }
    }
}
