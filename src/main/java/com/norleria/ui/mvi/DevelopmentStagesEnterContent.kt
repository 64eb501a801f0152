/*
 * Shows the development stages main screen inside EnterAnimation and routes its output back into
 * the shared MVIFragment. Component wrappers go to the fragment's view model, and single events go
 * to the fragment's development-stage handler.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.development_checkpoints.mvi.main.models.DevelopmentStagesMain
import com.norleria.imamma.navigation.Route
import com.norleria.ui.development_stages.DevelopmentStagesMain as DevelopmentStagesMainScreen

class DevelopmentStagesEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            DevelopmentStagesMainScreen(
                route = routeState.value,
                componentStarted = { componentWrapper ->
                    fragment.vm.componentWrapper = componentWrapper
                },
                singleEvents = { singleEvent ->
                    if (singleEvent is DevelopmentStagesMain.SingleEvent) {
                        fragment.handleDevelopmentStageSingleEvent(
                            singleEvent
                        )
                    }
                }
            )
        }
    }
}
