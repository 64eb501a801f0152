/*
 * Serves as the navigation destination body for the pregnancy settings walkthrough, wrapping its
 * content in EnterAnimation with the shared route state and fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route

internal class PregnancySettingsEnterContent(
  private val routeState: State<Route>,
  private val fragment: MVIFragment,
) : @Composable (NavBackStackEntry) -> Unit {

  /**
   * The back stack entry argument is unused, so routing data comes only from routeState.
   */
  @Composable
  override fun invoke(it: NavBackStackEntry) {

    EnterAnimation {
      PregnancySettingsWalkthroughContent(
        routeState = routeState,
        fragment = fragment,
      )(this)
    }
  }
}
