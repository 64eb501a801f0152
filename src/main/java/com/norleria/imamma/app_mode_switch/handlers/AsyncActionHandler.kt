/*
 * Turns an async switch action into a flow of sync actions. For SelectIndex, the flow body sets
 * the global app mode on the interactor manager as a side effect when the flow is collected, and
 * it emits no action of its own.
 */
package com.norleria.imamma.app_mode_switch.handlers

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.app_mode_switch.models.IMState
import com.norleria.imamma.app_mode_switch.models.userInSwitch
import com.norleria.imamma.global_state.AppInteractorManagerInterface
import com.norleria.imamma.global_state.models.AppMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object AsyncActionHandler {

    fun handle(
        state: IMState,
        appInteractorManager: AppInteractorManagerInterface,
        action: AppModeSwitch.AsyncAction
    ): Flow<AppModeSwitch.SyncAction> = when (action) {
        is AppModeSwitch.Intent.SelectIndex -> flow {
            selectIndex(state, action, appInteractorManager)
        }
    }

    // Indices below the children count pick a child; the next index picks the user, if shown in the switch.
    private fun selectIndex(
        state: IMState,
        action: AppModeSwitch.Intent.SelectIndex,
        appInteractorManager: AppInteractorManagerInterface
    ) {
        // With two children, index 1 selects the second sorted child. Index 2 selects the user
        // only when userInSwitch allows it, and index 3 or above changes nothing.
        when {
            action.index < state.externalState.childrenSorted.size -> {
                val selectedChild = state.externalState.childrenSorted[action.index]
                appInteractorManager.setAppMode(AppMode.Child(selectedChild))
            }
            action.index == state.externalState.childrenSorted.size -> {
                if (state.externalState.userInSwitch())
                    appInteractorManager.setAppMode(AppMode.User)
            }
        }
    }

}
