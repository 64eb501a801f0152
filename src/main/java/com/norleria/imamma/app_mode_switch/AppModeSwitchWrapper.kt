/*
 * Gives the navigation layer a ComponentWrapper for the app mode switch. Each createComponent call
 * builds a new AppModeSwitchFactory from the held manager and returns its component.
 */
package com.norleria.imamma.app_mode_switch

import com.norleria.imamma.app_mode_switch.models.AppModeSwitch
import com.norleria.imamma.app_mode_switch.models.IMState
import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.mvi.component.AbsComponent

class AppModeSwitchWrapper(private val appInteractorManager: AppInteractorManager):
    ComponentWrapper<AppModeSwitch.Model, AppModeSwitch.Action, AppModeSwitch.SingleEventAction, AppModeSwitch.Action, IMState, AppModeSwitch.SingleEventAction>() {
    override fun createComponent(): AbsComponent<AppModeSwitch.Model, AppModeSwitch.Action, AppModeSwitch.SingleEventAction, AppModeSwitch.Action, IMState, AppModeSwitch.SingleEventAction> =
        AppModeSwitchFactory(appInteractorManager).createComponent()
}
