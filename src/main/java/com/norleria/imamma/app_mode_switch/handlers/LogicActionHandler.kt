/*
 * Maps logic intents to single events without touching state: AddChild becomes a one-element flow
 * carrying the AddChild single event.
 */
package com.norleria.imamma.app_mode_switch.handlers

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object LogicActionHandler {

    fun handle(action: AppModeSwitch.LogicAction): Flow<AppModeSwitch.SyncAction> =
        when (action) {
            AppModeSwitch.Intent.AddChild -> flowOf(AppModeSwitch.SingleEvent.AddChild)
        }
}
