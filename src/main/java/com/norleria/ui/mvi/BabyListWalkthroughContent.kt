/*
 * Builds the baby list walkthrough screen from the current route. It gives the screen a setter
 * that sends its component wrapper to the fragment's view model.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.baby.BabyListWalkthrough

internal class BabyListWalkthroughContent(
  private val routeState: State<Route>,
  private val fragment: MVIFragment,
) : @Composable (AnimatedVisibilityScope) -> Unit {

  /**
   * Reading routeState.value here makes the screen recompose on route changes, and the animation
   * scope receiver is not used.
   */
  @Composable
  override fun invoke(receiver: AnimatedVisibilityScope) = BabyListWalkthrough(
    route = routeState.value,
    onComponentStarted = BabyListWalkthroughComponentSetter(fragment),
  )
}
