/*
 * Declares the state, events and navigation targets for a screen that chooses between monitoring a
 * pregnancy, fertility or only a baby. User events live in Intent, and follow-up events carrying
 * session data live in InternalIntent. Each event also implements one of the Sync, Async, State,
 * SingleEvent or Logic marker interfaces to mark its kind.
 */
package com.norleria.imamma.onboarding.condition_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object ConditionWalkthrough {
    /**
     * Both flags start false.
     */
    fun initialModel() = Model(
        skipConfirmationOpen = false,
        showOnlyMonitorBabyButton = false
    )

    sealed interface Action

    sealed interface SyncAction : Action, SyncIntent

    sealed interface AsyncAction : Action, AsyncIntent

    sealed interface StateAction : SyncAction, StateIntent

    sealed interface SingleEventAction : SyncAction, SingleEventIntent

    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        object MonitorPregnancy : Intent(), AsyncAction
        object MonitorFertility : Intent(), AsyncAction
        /**
         * OnlyMonitorBaby and CancelOnlyMonitor are state actions, while ConfirmOnlyMonitorBaby is
         * asynchronous.
         */
        object OnlyMonitorBaby : Intent(), StateAction

        object ConfirmOnlyMonitorBaby : Intent(), AsyncAction
        object CancelOnlyMonitor : Intent(), StateAction

        /**
         * Back is both a single event and a back-navigation action.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    class InternalIntent {
        /**
         * Each confirm target carries the SessionObject into the NavigateTo action, except
         * ConfirmMonitorBaby, which carries nothing.
         */
        data class ConfirmMonitorPregnancy(
            val sessionObject: SessionObject,
        ) : SingleEventAction, NavigationAction.NavigateTo


        data class ConfirmMonitorFertility(
            val sessionObject: SessionObject,
        ) : SingleEventAction, NavigationAction.NavigateTo

        object ConfirmMonitorBaby : SingleEventAction, NavigationAction.NavigateTo

        /**
         * BabyCreated is the only LogicAction, and it holds the created child rather than a
         * navigation target.
         */
        data class BabyCreated(val child: OnboardingChild) : LogicAction

        data class GoToBabyList(val sessionObject: SessionObject) : SingleEventAction, NavigationAction.NavigateTo
    }

    data class Model(
        val skipConfirmationOpen: Boolean,
        val showOnlyMonitorBabyButton: Boolean
    )
}
