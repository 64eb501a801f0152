/*
 * Shows the pregnancy-to-baby landing destination inside EnterAnimation, passing it the current
 * route, a view model wrapper setter and the fragment's pregnancyToBabySingleEvent handler.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.baby.babylanding.PregnancyToBabyLanding

class PregnancyToBabyLandingScreen(val routeState: State<Route>, val fragment: MVIFragment) : NavigationFlow.Composable {
    @Composable
    override operator fun invoke(entry: NavBackStackEntry) {
        // Reading routeState.value inside the animated content ties its recomposition to route
        // changes, and named arguments keep the call correct if parameter order changes.
        EnterAnimation {
            // The leading parameter keeps its default value
            PregnancyToBabyLanding(
                route = routeState.value,
                onComponentStarted = { fragment.vm.componentWrapper = it },
                singleEvent = fragment::pregnancyToBabySingleEvent,
            )
        }
    }
}
