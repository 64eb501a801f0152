/*
 * Stores the created user-permission component as the fragment view model's current
 * componentWrapper, so later dispatches through that field reach it.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.onboarding.user_permission.UserPermissionWrapper

class UserPermissionComponentCallback(
    private val fragment: MVIFragment
) : (UserPermissionWrapper) -> Unit {
    override operator fun invoke(component: UserPermissionWrapper) {
        fragment.vm.componentWrapper = component
    }
}
