/*
 * Shows the baby walkthrough inside EnterAnimation with the current route. Each component wrapper
 * it emits is handed to the shared fragment's view model.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.baby.BabyWalkthrough

class BabyWalkthroughEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            BabyWalkthrough(
                route = routeState.value,
                onComponentStarted = { componentWrapper ->
                    fragment.vm.componentWrapper = componentWrapper
                }
            )
        }
    }
}
