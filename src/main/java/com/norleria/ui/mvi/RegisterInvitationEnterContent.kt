/*
 * Wraps the register invitation content in EnterAnimation for a navigation destination; what is
 * shown depends only on the route state and the fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route

class RegisterInvitationEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            // A new content object is built on each composition and invoked with the animation
            // block's receiver, which serves as its AnimatedVisibilityScope.
            RegisterInvitationContent(
                routeState = routeState,
                fragment = fragment
            )(this)
        }
    }
}
