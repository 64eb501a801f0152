/*
 * Shows the Videos screen inside EnterAnimation for one navigation destination. It passes the
 * screen the current route, handlers built around the shared MVIFragment, and the fragment's ad
 * logic provider.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route
import com.norleria.ui.videos.Videos

class VideosEnterContent(
    private val routeState: State<Route>,
    private val fragment: MVIFragment
) {
    /**
     * Because routeState.value is read during composition, any change to the route state
     * recomposes this screen.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        EnterAnimation {
            Videos(
                route = routeState.value,
                componentStarted = VideosComponentSetter(fragment),
                singleEvents = VideosSingleEventHandler(fragment),
                adLogicProvider = fragment.adLogicProvider
            )
        }
    }
}
