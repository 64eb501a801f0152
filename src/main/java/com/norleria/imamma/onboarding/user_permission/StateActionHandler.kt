/*
 * Applies permission state actions: moving to a new permission resets requested to false, while
 * Requested only sets the flag.
 */
package com.norleria.imamma.onboarding.user_permission

internal object StateActionHandler {
    fun handle(state: IMState, action: UserPermission.StateAction): IMState = when (action) {
        is UserPermission.InternalAction.NextPermission -> state.copy(currentPermission = action.permission, requested = false)
        UserPermission.InternalAction.Requested -> state.copy(requested = true)
    }
}
