/*
 * Defines the switch's intents, single events and view model, and tags each with a sealed action
 * interface so the handlers know which ones they receive: async, logic or state. Because these
 * interfaces are sealed, the `when` in each handler is exhaustive, so a new action tagged with one
 * needs a branch there.
 */
package com.norleria.imamma.app_mode_switch.models

import com.norleria.mvi.AsyncIntent
import com.norleria.mvi.LogicIntent
import com.norleria.mvi.SingleEventIntent
import com.norleria.mvi.StateIntent
import com.norleria.mvi.SyncIntent

object AppModeSwitch {

    const val NUMBER_OF_NAVIGATION_BAR_ICONS = 3
    const val USER_ME_STRING = "Io"

    /**
     * Starts with an empty title, no navigation bar or switch entries, and the switch closed.
     */
    fun initialModel(): Model = Model("", listOf(), listOf(), false)

    sealed class Intent {
        data class SelectIndex(val index: Int) : Intent(), AsyncAction
        object AddChild : Intent(), LogicAction

        object Open : Intent(), StateAction
        object Close : Intent(), StateAction
    }

    object InternalIntent {
        data class UpdateExternalState(val externalState: ExternalState) : StateAction
    }

    sealed class SingleEvent {
        object AddChild : SingleEvent(), SingleEventAction
    }

    sealed interface Action
    sealed interface SyncAction : Action, SyncIntent
    sealed interface AsyncAction : Action, AsyncIntent
    sealed interface StateAction : SyncAction, StateIntent
    sealed interface SingleEventAction : SyncAction, SingleEventIntent
    sealed interface LogicAction : SyncAction, LogicIntent

    data class Model(
        val title: String,
        val navigationBarList: List<NavigationBarModel>,
        val switchList: List<SwitchModel>,
        val opened: Boolean
    )

}
