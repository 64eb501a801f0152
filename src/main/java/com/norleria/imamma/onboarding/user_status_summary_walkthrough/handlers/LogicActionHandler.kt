/*
 * Turns each logic action of the user status summary walkthrough into a flow of sync actions.
 * Continue either starts a save, by emitting a loading flag and then a save event, or confirms the
 * entered parameters into a copy of the session object, depending on the onboarding type held in
 * the session. The two compute intents build a pregnancy or fertility client around the system
 * clock and the selected date, and emit one result intent that StateActionHandler then writes into
 * the state.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.handlers

import com.norleria.imamma.clients.FertilityClient
import com.norleria.imamma.clients.PregnancyClient
import com.norleria.imamma.clients.models.MenstrualDelay
import com.norleria.imamma.clients.models.Menstruation
import com.norleria.imamma.clients.models.Pregnancy
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.onboarding.models.OnboardingType
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.IMState
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.toFertilityPhase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime

object LogicActionHandler {

    /**
     * Each branch returns a finite flow: Continue yields one or two actions, and each compute
     * intent yields exactly one. The state is read only for its session object, never changed
     * here.
     */
    fun handle(
        state: IMState,
        userStatusParams: UserStatusParams,
        action: UserStatusSummaryWalkthrough.LogicAction
    ): Flow<UserStatusSummaryWalkthrough.SyncAction> {
        return when (action) {
            UserStatusSummaryWalkthrough.Intent.Continue -> {
                // Only ConditionWalkthrough sessions save straight away. Loading(true) is emitted
                // before SaveToDatabase, so the loading flag is set in the state before the save
                // is requested.
                if (state.sessionObject.onboardingType == OnboardingType.ConditionWalkthrough) {
                    flow {
                        emit(
                            UserStatusSummaryWalkthrough.InternalIntent.Loading(
                                loading = true
                            )
                        )
                        emit(UserStatusSummaryWalkthrough.SingleEvent.SaveToDatabase(userStatusParams))
                    }
                } else {
                    // Other onboarding types save nothing here. The session copy carries the new
                    // params, and StateActionHandler swaps it in as the state's session object.
                    flowOf(
                        UserStatusSummaryWalkthrough.InternalIntent.UserStatusParamsConfirmed(
                            state.sessionObject.copy(
                                userStatusParam = userStatusParams
                            )
                        )
                    )
                }
            }
            is UserStatusSummaryWalkthrough.InternalIntent.ComputePregnancy -> {
                // flowOf takes a value that is already built, so the pregnancy computation runs
                // when handle is called, not when the flow is collected; the same holds for the
                // fertility branch below.
                flowOf(
                    pregnancyResult(
                        action.selectedDateTime,
                        action.pregnancyType
                    )
                )
            }
            is UserStatusSummaryWalkthrough.InternalIntent.ComputeFertility -> {
                flowOf(
                    fertilityResult(
                        action.selectedDateTime,
                        action.mensesDurationDays,
                        action.periodDurationDays
                    )
                )
            }
        }
    }

    private fun pregnancyResult(
        selectedDateTime: LocalDateTime,
        pregnancyType: IMPregnancyType,
    ) : UserStatusSummaryWalkthrough.InternalIntent.PregnancyResult {
        val pregnancy =
            Pregnancy(
                selectedDateTime.date,
                pregnancyType
            )
        // The client is given Clock.System rather than a fixed instant, so its answers for the
        // same selected date are not pinned to one moment.
        val client = PregnancyClient(
            Clock.System,
            pregnancy
        )
        // The birth date is a plain date, and atTime(0, 0) makes it midnight of that day: a date
        // of the 10th becomes the 10th at 00:00.
        val presumedBirthDateTime = client.allegedBirthDate().atTime(
            hour = 0,
            minute = 0
        )
        val pregnancyMonth = client.monthsInPregnancy()
        val gestationalAge = client.gestationalAge()
        return UserStatusSummaryWalkthrough.InternalIntent.PregnancyResult(
            presumedBirthDateTime = presumedBirthDateTime,
            pregnancyMonth = pregnancyMonth,
            gestationalAge = gestationalAge
        )
    }

    private fun fertilityResult(
        selectedDateTime: LocalDateTime,
        mensesDurationDays: Int,
        periodDurationDays: Int,
    ) : UserStatusSummaryWalkthrough.InternalIntent.FertilityResult {
        // Only the calendar date of the selection is used, and its time of day is dropped.
        val dateTime = selectedDateTime.date
        val menstruation =
            Menstruation.FertilityMenstruation(
                periodDate = dateTime
            )
        // The client gets a single menstruation that starts on the selected date, and both
        // durations are passed through unchanged.
        val client = FertilityClient(
            Clock.System,
            menstrualFlowDurationDays = mensesDurationDays,
            periodDurationDays = periodDurationDays,
            menses = listOf(menstruation)
        )
        val delay = client.menstrualDelay() is MenstrualDelay.Delay
        // A reported delay takes precedence: the phase is then Delay, and the day type of today is
        // not asked for.
        val currentPhase = if (delay) {
            UserStatusSummaryWalkthrough.FertilityPhase.Delay
        } else {
            client.dayTypeOfToday().toFertilityPhase()
        }
        // Both predicted dates are set to midnight, in the same way as the birth date.
        val nextMenstruationDateTime = client.nextMenstruationDateFromToday().atTime(0, 0)
        val nextOvulationDateTime = client.nextOvulationDateFromToday().atTime(0, 0)
        return UserStatusSummaryWalkthrough.InternalIntent.FertilityResult(
            currentPhase = currentPhase,
            nextMenstruationDateTime = nextMenstruationDateTime,
            nextOvulationDateTime = nextOvulationDateTime
        )
    }
}
