/*
 * Shows the registration privacy step, sending component wrappers to the fragment's view model and
 * single events to registrationPrivacySingleEvent.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.registration.privacy.RegistrationPrivacy

class RegistrationPrivacyScreen(val routeState: State<Route>, val fragment: MVIFragment) : NavigationFlow.Composable {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        EnterAnimation {
            // Because routeState.value is read inside this content, a change to the shared route
            // state recomposes the privacy step with the new route.
            RegistrationPrivacy(
                routeState.value,
                { fragment.vm.componentWrapper = it },
                fragment::registrationPrivacySingleEvent,
            )
        }
    }
}
