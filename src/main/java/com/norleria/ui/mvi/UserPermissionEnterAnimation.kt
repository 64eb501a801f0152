/*
 * Gives a navigation destination its composable body: for any back-stack entry it wraps the
 * user-permission content in the design system's enter animation.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route

@OptIn(ExperimentalAnimationApi::class)
internal class UserPermissionEnterAnimation(
    private val routeState: State<Route>,
    private val mviFragment: MVIFragment
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(it: NavBackStackEntry) {
        // The entry argument is not used; the route comes from the shared routeState.
        EnterAnimation {
            UserPermissionContent(routeState, mviFragment)(this)
        }
    }
}
