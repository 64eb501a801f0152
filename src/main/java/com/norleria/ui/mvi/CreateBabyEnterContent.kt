/*
 * Serves as the navigation destination body for the create-baby screen, wrapping its content in
 * EnterAnimation with the shared route state and fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.norleria.design_system.animations.EnterAnimation
import com.norleria.imamma.navigation.Route

internal class CreateBabyEnterContent(
  private val routeState: State<Route>,
  private val fragment: MVIFragment,
) : @Composable (NavBackStackEntry) -> Unit {

  /**
   * The back stack entry is ignored, and the route is taken from routeState instead.
   */
  @Composable
  override fun invoke(it: NavBackStackEntry) {

    EnterAnimation {
      CreateBabyContent(
        routeState = routeState,
        fragment = fragment,
      )(this)
    }
  }
}
