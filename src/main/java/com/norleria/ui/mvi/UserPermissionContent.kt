/*
 * Shows the user-permission screen as the body of an animated-visibility block, giving it the
 * current route and a callback that puts its component wrapper on the fragment's view model.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.permissions.UserPermission

@OptIn(ExperimentalAnimationApi::class)
internal class UserPermissionContent(
    private val routeState: State<Route>,
    private val mviFragment: MVIFragment
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Reading routeState.value during composition makes a route change recompose this screen.
        UserPermission(
            routeState.value,
            UserPermissionRouteCallback(mviFragment)
        )
    }
}
