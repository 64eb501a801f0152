/*
 * Composable entry for the starter walkthrough screen: it reads the current route from the state
 * and supplies a callback that registers the created component with the fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.landing.StarterWalkthrough

class StarterWalkthroughContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Reading routeState.value inside the composable makes it recompose whenever that route
        // state changes.
        StarterWalkthrough(
            route = routeState.value,
            onComponentStarted = StarterWalkthroughCallback(fragment)
        )
    }
}
