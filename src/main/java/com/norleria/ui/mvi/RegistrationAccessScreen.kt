/*
 * Shows the registration access step as a navigation destination, passing the current route and
 * three handlers from the fragment into the RegistrationAccess composable inside EnterAnimation.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.registration.access.RegistrationAccess

class RegistrationAccessScreen(private val routeState: State<Route>, private val fragment: MVIFragment) : NavigationFlow.Composable {
    @Composable
    override operator fun invoke(entry: NavBackStackEntry) {
        EnterAnimation {
            // The three handlers are fetched from the fragment on every recomposition, and reading
            // routeState.value during composition makes this content recompose when the route
            // changes.
            RegistrationAccess(
                routeState.value,
                RegistrationAccessComponentCallback(fragment),
                RegistrationAccessFeedbackRef(fragment),
                ValidateUsernameAction(fragment),
            )
        }
    }
}
