/*
 * Exposes the user permission component to navigation by building it from Factory with the given
 * AppInteractorManager.
 */
package com.norleria.imamma.onboarding.user_permission

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.mvi.component.AbsComponent

class UserPermissionWrapper(
    private val appInteractorManager: AppInteractorManager
) : ComponentWrapper<
    UserPermission.Model,
    UserPermission.Action,
    UserPermission.SingleEventAction,
    UserPermission.Action,
    IMState,
    UserPermission.SingleEventAction
    >() {
    // Each call builds a new Factory and a component from it, so nothing is reused between calls.
    override fun createComponent(): AbsComponent<UserPermission.Model, UserPermission.Action, UserPermission.SingleEventAction, UserPermission.Action, IMState, UserPermission.SingleEventAction> =
        Factory(appInteractorManager).createComponent()
}
