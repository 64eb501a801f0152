/*
 * Declares the contract for a status-summary screen built on an intent/model pattern: the actions
 * it accepts, the one-off events it emits and the states it can render. Actions are grouped by
 * marker interfaces into synchronous kinds (state, single event, logic) and asynchronous ones.
 * Public intents come from the user, while internal intents carry computation inputs and results.
 * The results carry the same fields as the matching pregnancy or fertility model, minus the
 * loading flag.
 */
package com.norleria.imamma.onboarding.user_status_summary_walkthrough.models

import com.norleria.imamma.clients.models.GestationalAge
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.imamma.onboarding.models.UserStatusParams
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

import kotlinx.datetime.LocalDateTime

object UserStatusSummaryWalkthrough {

    /**
     * Every sub-interface pairs Action with one intent marker from the mvi library; state,
     * single-event and logic actions are all synchronous.
     */
    sealed interface Action
    sealed interface SyncAction: Action, SyncIntent
    sealed interface AsyncAction: Action, AsyncIntent
    sealed interface StateAction: SyncAction, StateIntent
    sealed interface SingleEventAction: SyncAction, SingleEventIntent
    sealed interface LogicAction: SyncAction, LogicIntent

    /**
     * The private constructor keeps every Intent subtype nested here.
     */
    sealed class Intent private constructor() {
        object Continue: Intent(), LogicAction
        /**
         * Implements both a single event and forward navigation, while Edit and Back both navigate
         * back.
         */
        object SavedToDatabase: Intent(), SingleEventAction, NavigationAction.NavigateTo
        object Edit: Intent(), SingleEventAction, NavigationAction.NavigateBack
        object Back: Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    internal class InternalIntent {
        data class ComputePregnancy(val selectedDateTime: LocalDateTime, val pregnancyType: IMPregnancyType): LogicAction
        data class PregnancyResult(
            val presumedBirthDateTime: LocalDateTime,
            val pregnancyMonth: Int,
            val gestationalAge: GestationalAge
        ): StateAction
        data class ComputeFertility(
            val selectedDateTime: LocalDateTime,
            val periodDurationDays: Int,
            val mensesDurationDays: Int
        ): LogicAction
        data class FertilityResult(
            val currentPhase: FertilityPhase,
            val nextMenstruationDateTime: LocalDateTime,
            val nextOvulationDateTime: LocalDateTime
        ): StateAction
        /**
         * Implements three markers at once, so it counts as a state change, a one-off event and
         * forward navigation.
         */
        data class UserStatusParamsConfirmed(val sessionObject: SessionObject): StateAction, SingleEventAction, NavigationAction.NavigateTo
        data class Loading(val loading: Boolean): StateAction
    }

    sealed class SingleEvent private constructor() {
        data class SaveToDatabase(val userStatusParams: UserStatusParams): SingleEvent(), SingleEventAction
    }

    sealed class Model private constructor() {
        object Loading: Model()
        data class Pregnancy(
            val presumedBirthDateTime: LocalDateTime,
            val pregnancyMonth: Int,
            val gestationalAge: GestationalAge,
            val loading: Boolean,
        ): Model()
        data class Fertility(
            val currentPhase: FertilityPhase,
            val nextMenstruationDateTime: LocalDateTime,
            val nextOvulationDateTime: LocalDateTime,
            val loading: Boolean
        ): Model()
    }

    enum class FertilityPhase {
        Delay, Menstrual, Luteal, Follicular, Ovulation, Unknown
    }

    /**
     * Starts at the data-free Loading model, unlike Pregnancy and Fertility, which keep a separate
     * loading flag beside their data.
     */
    fun initialModel(): Model = Model.Loading

}
