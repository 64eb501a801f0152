/*
 * Puts the user-permission screen's wrapper on the fragment's view model, replacing any wrapper
 * set before.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.navigation.BaseComponentWrapper

internal class UserPermissionRouteCallback(private val mviFragment: MVIFragment) : (BaseComponentWrapper<*, *, *>) -> Unit {
    override fun invoke(componentWrapper: BaseComponentWrapper<*, *, *>) {
        mviFragment.vm.componentWrapper = componentWrapper
    }
}
