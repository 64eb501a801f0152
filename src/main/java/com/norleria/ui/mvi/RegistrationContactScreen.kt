/*
 * Shows the registration contact step, sending component wrappers to the fragment's view model and
 * feedback to the fragment's registrationContactsFeedback.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.registration.contact_data.RegistrationContact

class RegistrationContactScreen(private val routeState: State<Route>, private val fragment: MVIFragment) : NavigationFlow.Composable {
    @Composable
    override operator fun invoke(entry: NavBackStackEntry) {
        EnterAnimation {
            // The lambda reads fragment.vm each time it is called, so the view model is looked up
            // when a wrapper arrives, not when this content is composed.
            RegistrationContact(
                routeState.value,
                { fragment.vm.componentWrapper = it },
                fragment::registrationContactsFeedback,
            )
        }
    }
}
