/*
 * Declares the actions of the sex-choice onboarding step and sorts them by kind. Marker interfaces
 * tie each action to async, state, single-event or logic handling. Woman and Man are async actions
 * and Back is a navigate-back event. The internal actions carry the session or child data needed
 * for navigation and logic.
 */
package com.norleria.imamma.onboarding.user_sex_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.Stateless
import com.norleria.mvi.SyncIntent

object UserSexWalkthrough {
    /**
     * Each sub-interface joins Action to one handling kind, and the state, single-event and logic
     * kinds all extend SyncAction.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent
    sealed class Intent {
        object Woman : Intent(), AsyncAction

        object Man : Intent(), AsyncAction

        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }
    class InternalIntent {
        /**
         * Implements both StateAction and SingleEventAction, so one instance can be handled as a
         * state change and also emitted as a navigation event that carries the session.
         */
        data class ConfirmWoman(val sessionObject: SessionObject) : StateAction, SingleEventAction, NavigationAction.NavigateTo

        object ConfirmMan : SingleEventAction, NavigationAction.NavigateTo

        data class BabyCreated(val child: OnboardingChild) : LogicAction

        data class GoToBabyList(val sessionObject: SessionObject) : SingleEventAction, NavigationAction.NavigateTo
    }

    /**
     * Returns Stateless, so this step keeps no model of its own.
     */
    fun initialModel() = Stateless
}
