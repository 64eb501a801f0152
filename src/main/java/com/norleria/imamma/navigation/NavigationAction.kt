/*
 * Marker types that sort navigation actions into forward, back and back-to kinds.
 */
package com.norleria.imamma.navigation

sealed interface NavigationAction {
    interface NavigateTo : NavigationAction
    interface NavigateBack : NavigationAction
    interface NavigateBackTo : NavigationAction
}
