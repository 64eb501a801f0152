/*
 * Renders the fertility settings walkthrough for the current route. The component wrapper goes to
 * the fragment's view model, and single-event feedback goes to the fragment itself.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.status.fertility.FertilitySettingsWalkthrough

internal class FertilitySettingsWalkthroughContent(
  private val routeState: State<Route>,
  private val fragment: MVIFragment,
) : @Composable (AnimatedVisibilityScope) -> Unit {

  /**
   * The setter and feedback objects are built anew on every recomposition, and reading
   * routeState.value subscribes this body to route changes.
   */
  @Composable
  override fun invoke(receiver: AnimatedVisibilityScope) = FertilitySettingsWalkthrough(
    route = routeState.value,
    onComponentStarted = FertilitySettingsComponentSetter(fragment),
    feedback = FertilitySettingsFeedbackAction(fragment),
  )
}
