/*
 * Declares the action contract for the baby walkthrough step. It has a marker hierarchy that sorts
 * every intent into sync, async, state, single-event or logic handling, the public intents the
 * screen sends, and the internal intents produced while those are processed. CreateBaby and Skip
 * are async, while Back is a single event that also counts as back navigation. The step keeps no
 * model of its own.
 */
package com.norleria.imamma.onboarding.baby.baby_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.Stateless
import com.norleria.mvi.SyncIntent

object BabyWalkthrough {

    /**
     * Every category below extends Action, so one dispatch type covers them all, and the state,
     * single-event and logic kinds are all synchronous.
     */
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    /**
     * Returns Stateless, so this step renders no data model.
     */
    fun initialModel() = Stateless

    sealed class Intent {
        /**
         * Create baby button tapped
         */
        object CreateBaby: Intent(), AsyncAction

        /**
         * Skip button tapped
         */
        object Skip: Intent(), AsyncAction

        /**
         * Back pressed
         */
        object Back: Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    /**
     * Only code in this module can create these. ConfirmSkip is both a state action and a
     * navigation event, so one value can update state and also choose a route carrying the
     * session.
     */
    internal class InternalIntent {

        /**
         * User has confirmed creation of baby
         */
        object ConfirmCreateBaby: SingleEventAction, NavigationAction.NavigateTo

        /**
         * User has confirmed skip of baby
         */
        data class ConfirmSkip(val sessionObject: SessionObject): StateAction, SingleEventAction, NavigationAction.NavigateTo

        /**
         * Baby has been created
         */
        data class BabyCreated(val child: OnboardingChild): LogicAction

        /**
         * Event to go to Baby list screen from baby
         */
        data class GoToBabyList(val sessionObject: SessionObject) : SingleEventAction, NavigationAction.NavigateTo
    }
}
