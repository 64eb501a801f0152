/*
 * Declares the starter walkthrough's action hierarchy, intents and model for the MVI framework.
 * Sync actions split into state, single-event and logic kinds. OpenInfo and CloseInfo change
 * state, while the other intents are single events that also act as navigation actions.
 */
package com.norleria.imamma.onboarding.starter_walkthrough.models

import com.norleria.imamma.navigation.NavigationAction
import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object StarterWalkthrough {
    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    interface SingleEventAction : SyncAction, SingleEventIntent
    interface LogicAction : SyncAction, LogicIntent

    sealed class Intent {
        object OpenInfo : Intent(), StateAction
        object CloseInfo : Intent(), StateAction

        /**
         * Each of these is also a navigation action, and Back is the only one that navigates back.
         */
        object Begin : Intent(), SingleEventAction, NavigationAction.NavigateTo
        object Login : Intent(), SingleEventAction, NavigationAction.NavigateTo
        object Back : Intent(), SingleEventAction, NavigationAction.NavigateBack
        object SkipToPermissions : Intent(), SingleEventAction, NavigationAction.NavigateTo
    }

    data class Model(
        val infoOpened: Boolean
    )

    /**
     * The walkthrough starts with info closed.
     */
    fun initialModel(): Model = Model(infoOpened = false)
}
