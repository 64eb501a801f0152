/*
 * Defines the contract of the fertility settings walkthrough screen: the Model the view renders,
 * the intents the user can send, the one-off events it can show, and the internal intents. Each
 * intent mixes in the marker interfaces that classify it for the MVI layer: StateAction for
 * synchronous state changes, AsyncAction for Confirm, and single-event or navigation types for
 * Back. InternalIntent.Confirm bundles the session with the chosen date and durations.
 */
package com.norleria.imamma.onboarding.fertility_settings_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

import kotlinx.datetime.LocalDateTime

object FertilitySettingsWalkthrough {

    /**
     * Starting screen: no date is chosen, so confirm is disabled. The 28-day cycle and 5-day
     * menses sit inside the 21–45 and 3–10 ranges that IMState.toModel uses, so all four stepper
     * buttons start enabled.
     */
    fun initialModel(): Model {
        return Model(
            selectedDateTime = null,
            periodDurationDays = 28,
            mensesDurationDays = 5,
            periodDurationMinusEnabled = true,
            periodDurationPlusEnabled = true,
            menstruationDurationMinusEnabled = true,
            menstruationDurationPlusEnabled = true,
            confirmEnabled = false,
            dateTimeSelectionEnabled = true
        )
    }

    data class Model(
        val selectedDateTime: LocalDateTime?,
        val periodDurationDays: Int,
        val mensesDurationDays: Int,
        val periodDurationMinusEnabled: Boolean,
        val periodDurationPlusEnabled: Boolean,
        val menstruationDurationMinusEnabled: Boolean,
        val menstruationDurationPlusEnabled: Boolean,
        val confirmEnabled: Boolean,
        val dateTimeSelectionEnabled: Boolean
    )

    /**
     * Every sync kind also extends SyncAction, so one type check separates sync intents from async
     * ones.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {

        data class DateSelected(val dateTime: LocalDateTime) : Intent(), StateAction
        object PeriodDurationMinus : Intent(), StateAction
        object PeriodDurationPlus : Intent(), StateAction
        object MenstruationDurationMinus : Intent(), StateAction
        object MenstruationDurationPlus : Intent(), StateAction

        /**
         * Confirm is the only user intent that is asynchronous rather than a StateAction.
         */
        object Confirm : Intent(), AsyncAction
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    sealed class SingleEvent {
        object ShowComputingFertilityInfo : SingleEvent(), SingleEventAction
        object ShowDateCannotBeInTheFutureError : SingleEvent(), SingleEventAction
        object ShowDateCannotBeEmptyError : SingleEvent(), SingleEventAction
    }

    object InternalIntent {
        object ComputingFertilityInfo : SingleEventAction

        /**
         * Carries the session and the confirmed values, with the date non-null here, and also acts
         * as a NavigateTo action.
         */
        data class Confirm(
            val sessionObject: SessionObject,
            val selectedDateTime: LocalDateTime,
            val periodDurationDays: Int,
            val mensesDurationDays: Int
        ) : SingleEventAction, NavigationAction.NavigateTo
    }
}
