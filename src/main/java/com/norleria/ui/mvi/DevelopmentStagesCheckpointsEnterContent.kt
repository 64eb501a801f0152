/*
 * Shows the development checkpoints screen inside EnterAnimation and routes its output back into
 * the shared MVIFragment: the component wrapper goes to the fragment's view model, single events
 * to the fragment's checkpoints handler.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.development_checkpoints.mvi.checkpoints.models.DevelopmentStagesCheckpoints
import com.norleria.imamma.navigation.Route
import com.norleria.ui.development_stages.DevelopmentStagesCheckpoints as DevelopmentStagesCheckpointsScreen

class DevelopmentStagesCheckpointsEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            DevelopmentStagesCheckpointsScreen(
                route = routeState.value,
                componentStarted = { componentWrapper ->
                    fragment.vm.componentWrapper = componentWrapper
                },
                singleEvents = { singleEvent ->
                    if (singleEvent is DevelopmentStagesCheckpoints.SingleEvent) {
                        fragment.handleDevelopmentCheckpointsSingleEvent(singleEvent)
                    }
                }
            )
        }
    }
}
