/*
 * Runs date confirmation as a flow of follow-up actions: it sets loading, checks the chosen date
 * against today, derives the last-menstruation date, and emits either a confirmation carrying it
 * or an error event. It works on the state snapshot it was given, so changes made while the flow
 * runs are not seen.
 */
package com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.handlers

import com.norleria.core.utils.time.minus
import com.norleria.imamma.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.IMState
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal object AsyncActionHandler {

    fun handle(
        state: IMState,
        action: PregnancySettingsWalkthrough.AsyncAction,
        clock: Clock,
    ): Flow<PregnancySettingsWalkthrough.SyncAction> {
        return when(action) {
            // Loading(true) is emitted first and Loading(false) last on both the empty and the
            // filled path, so the model's enabled flag stays false while the check runs.
            PregnancySettingsWalkthrough.Intent.ConfirmDate -> flow {
                emit(PregnancySettingsWalkthrough.Intent.Loading(true))
                val selectedDate = state.selectedDateTime
                if(selectedDate != null) {
                    emit(PregnancySettingsWalkthrough.SingleEvent.ShowComputingPregnancyInfo)

                    // Waits 1.5 seconds after the computing event before any result is emitted.
                    delay(1500)

                    val pregnancyType = state.screenType
                    val error = validationAction(
                        pregnancyType,
                        clock.now().toLocalDateTime(TimeZone.currentSystemDefault()),
                        selectedDate,
                    )
                    if(error == null) {
                        val computedPeriodDateTime = computePeriodDateTime(pregnancyType, selectedDate)
                        emit(
                            PregnancySettingsWalkthrough.InternalIntent.ConfirmDate(
                                state.sessionObject,
                                selectedDate,
                                pregnancyType,
                                computedPeriodDateTime,
                            )
                        )
                    } else {
                        emit(error)
                    }
                } else {
                    emit(PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeEmptyError)
                }
                emit(PregnancySettingsWalkthrough.Intent.Loading(false))
            }
        }
    }

    /**
     * Returns null when the date is acceptable, otherwise the error event to show. Only calendar
     * dates are compared, so today's date passes for every type: conception and last menstruation
     * may not be after today, and a presumed birth date may not be before it.
     */
    private fun validationAction(
        pregnancyType: IMPregnancyType,
        now: LocalDateTime,
        selectedDate: LocalDateTime,
    ): PregnancySettingsWalkthrough.SingleEventAction? {
        return when(pregnancyType) {
            IMPregnancyType.Conception, IMPregnancyType.LastMenstruation -> {
                if(selectedDate.date > now.date) {
                    PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeInTheFutureError
                } else {
                    null
                }
            }
            IMPregnancyType.PresumedBirthDate -> {
                if(selectedDate.date < now.date) {
                    PregnancySettingsWalkthrough.SingleEvent.ShowDateCannotBeInThePastError
                } else {
                    null
                }
            }
        }
    }

    // Derives the last menstruation date from the date of the selected type.
    private fun computePeriodDateTime(
        pregnancyType: IMPregnancyType,
        selectedDate: LocalDateTime,
    ): LocalDateTime {
        // For example, a conception date maps to 14 days earlier and a presumed birth date to 280
        // days earlier, while a last-menstruation date is returned as it is.
        return when(pregnancyType) {
            IMPregnancyType.Conception -> selectedDate.minus(14, DateTimeUnit.DAY)
            IMPregnancyType.PresumedBirthDate -> selectedDate.minus(AVERAGE_PREGNANCY_DURATION_DAYS, DateTimeUnit.DAY)
            IMPregnancyType.LastMenstruation -> selectedDate
        }
    }
}
