/*
 * Supplies the composable body for the create-baby screen. It reads the current route and gives
 * CreateBaby several function objects that all forward to the same fragment.
 */
package com.norleria.ui.mvi

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norleria.imamma.navigation.Route
import com.norleria.ui.onboarding.baby.CreateBaby

internal class CreateBabyContent(
  private val routeState: State<Route>,
  private val fragment: MVIFragment,
) : @Composable (AnimatedVisibilityScope) -> Unit {

  /**
   * Reading routeState.value inside the composable makes the screen recompose when the route
   * changes. The AnimatedVisibilityScope receiver is unused, and the handlers are rebuilt on each
   * call.
   */
  @Composable
  override fun invoke(receiver: AnimatedVisibilityScope) = CreateBaby(
    route = routeState.value,
    onComponentStarted = CreateBabyComponentHandler(fragment),
    feedback = CreateBabyErrorHandler(fragment),
    showNewPhotoPicker = ShowNewPhotoPickerAction(fragment),
    showEditPhotoPicker = AttachmentOptionsAction(fragment),
  )
}
