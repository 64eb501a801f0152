/*
 * Composable entry for the register invitation screen: it passes the current route, a callback
 * that stores the created component on the fragment's view model, and a save handler that goes to
 * the fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.register_invitation.RegisterInvitation

class RegisterInvitationContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Both function objects are built again on every recomposition, and each holds only the
        // fragment reference.
        RegisterInvitation(
            route = routeState.value,
            onComponentStarted = RegisterWalkthroughCallback(fragment),
            save = RegisterWalkthroughSaveFunctionRef(fragment)
        )
    }
}
