/*
 * Applies state intents as pure reductions of IMState: Open and Close set the opened flag, and
 * UpdateExternalState swaps the whole external snapshot, each copy leaving other fields unchanged.
 */
package com.norleria.imamma.app_mode_switch.handlers

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.app_mode_switch.models.IMState

object StateActionHandler {

    fun handle(state: IMState, action: AppModeSwitch.StateAction): IMState =
        when (action) {
            AppModeSwitch.Intent.Open -> state.copy(opened = true)
            AppModeSwitch.Intent.Close -> state.copy(opened = false)
            is AppModeSwitch.InternalIntent.UpdateExternalState ->
                state.copy(externalState = action.externalState)
        }
}
