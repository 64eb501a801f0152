/*
 * Declares the contract for a baby-list onboarding walkthrough: its starting model, user intents,
 * internal follow-up intents and view model. Marker interfaces split actions into async work,
 * state changes, one-off events and logic, so a processor can route each action by its type.
 */
package com.norleria.imamma.onboarding.baby.babylist_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.imamma.onboarding.models.OnboardingChild
import com.norleria.imamma.onboarding.models.SessionObject
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object BabyListWalkthrough {

    /**
     * Starts with no babies, the edit/delete panel closed and the complete button shown.
     */
    fun initialModel() = Model(
        babies = emptyList(),
        editDeleteBabyOpen = false,
        completeButtonVisible = true,
    )

    sealed interface Action

    /**
     * Every state, single-event and logic action is also a SyncAction; only AsyncAction stands
     * apart.
     */
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {

        object AddNewBaby : Intent(), AsyncAction

        object Done : Intent(), AsyncAction

        object EditBaby : Intent(), AsyncAction

        object DeleteBaby : Intent(), StateAction

        /**
         * The index is not range-checked here.
         */
        data class OpenEditDelete(val babyIndex: Int) : Intent(), StateAction

        object CloseEditDelete : Intent(), StateAction

        /**
         * Back is both a single event and a back-navigation action.
         */
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
    }

    /**
     * These types are Actions but not Intent subclasses.
     */
    object InternalIntent {

        data class CommitAddBaby(val child: OnboardingChild) : StateAction
        data class CommitEditBaby(val index: Int, val child: OnboardingChild) : StateAction

        object AddNewBaby : SingleEventAction, NavigationAction.NavigateTo
        data class Done(val sessionObject: SessionObject) : SingleEventAction, NavigationAction.NavigateTo
        /**
         * EditBaby matches several categories at once: state change, single event and navigation.
         */
        data class EditBaby(val index: Int, val child: OnboardingChild) :
            StateAction, SingleEventAction, NavigationAction.NavigateTo
    }

    data class Model(
        val babies: List<OnboardingChild>,
        val editDeleteBabyOpen: Boolean,
        val completeButtonVisible: Boolean
    )
}
