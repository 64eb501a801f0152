/*
 * Shows the user sex walkthrough inside EnterAnimation for a navigation destination. It gives the
 * screen the current route and forwards every component wrapper it emits to the fragment's view
 * model.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.condition.UserSexWalkthrough

class UserSexWalkthroughEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    /**
     * The operator invoke lets an instance be called like a function with the back-stack entry,
     * and reading the route here recomposes on change.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            UserSexWalkthrough(
                route = routeState.value,
                onComponentStarted = { componentWrapper ->
                    fragment.vm.componentWrapper = componentWrapper
                }
            )
        }
    }
}
