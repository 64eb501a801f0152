/*
 * Shows the onboarding landing screen for the walkthrough component carried by the route, and
 * keeps a modal info sheet in step with that component's state. Buttons on the screen and the
 * sheet only dispatch intents. The component's model flow decides whether the sheet is shown, and
 * an effect animates the sheet to match. Swipe-dismissal and the back button also become intents.
 */
package com.norleria.ui.onboarding.landing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.scrim.ModalBottomSheetLayout
import com.norleria.design_system.scrim.ModalBottomSheetValue
import com.norleria.design_system.scrim.rememberModalBottomSheetState
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.starter_walkthrough.StarterWalkthroughWrapper
import com.norleria.imamma.onboarding.starter_walkthrough.models.StarterWalkthrough
import com.norleria.ui.R
import kotlinx.coroutines.launch

/**
 * Draws nothing unless the route is a starter walkthrough route, and the caller gets the wrapper
 * before any UI is composed.
 */
@ExperimentalMaterialApi
@Composable fun StarterWalkthrough(
  route: Route?,
  onComponentStarted: (StarterWalkthroughWrapper) -> Unit
) {
  // A null route or a route of another type ends composition here, and nothing is drawn.
  val wrapper = (route as? Route.Onboarding.StarterWalkthrough)?.componentWrapper ?: return
  wrapper.started()
  onComponentStarted(wrapper)
  BackHandler { wrapper.dispatch(StarterWalkthrough.Intent.Back) }
  // Swiping the sheet away closes the info in the component as well
  val bottomSheetState = rememberModalBottomSheetState(
    initialValue = ModalBottomSheetValue.Hidden
  ) {
    if (it == ModalBottomSheetValue.Hidden) {
      wrapper.dispatch(StarterWalkthrough.Intent.CloseInfo)
    }
    // Returning true for every value lets each sheet state change go ahead.
    true
  }
  val coroutineScope = rememberCoroutineScope()
  // Until the flow emits, the model reports the info as closed, so the sheet starts hidden.
  val models by wrapper.models.collectAsState(StarterWalkthrough.Model(false))
  // Keyed on the flag, so the effect restarts only when the flag flips; for example, false to true
  // launches show().
  LaunchedEffect(models.infoOpened) {
    if (models.infoOpened) coroutineScope.launch { bottomSheetState.show() }
    else coroutineScope.launch { bottomSheetState.hide() }
  }

  ModalBottomSheetLayout(
    sheetState = bottomSheetState,
    sheetElevation = 0.dp,
    sheetContent = {
      WelcomeInfo(
        modifier = Modifier
          .wrapContentHeight()
          .navigationBarsWithImePadding(),
        primaryButtonText = stringResource(R.string.im_welcome_understood),
        primaryButtonAction = { wrapper.dispatch(StarterWalkthrough.Intent.CloseInfo) },
        onCloseAction = { wrapper.dispatch(StarterWalkthrough.Intent.CloseInfo) }
      )
    },
    modifier = Modifier.wrapContentHeight(),
    sheetShape = RoundedCornerShape(
      topStart = 16.dp,
      topEnd = 16.dp
    ),
    content = {
      OnboardingLandingMain(
        modifier = Modifier.statusBarsPadding(),
        startAction = { wrapper.dispatch(StarterWalkthrough.Intent.Begin) },
        loginAction = { wrapper.dispatch(StarterWalkthrough.Intent.Login) },
        onInfoClicked = { wrapper.dispatch(StarterWalkthrough.Intent.OpenInfo) }
      )
    }
  )
}

@ExperimentalMaterialApi
@Composable private fun Preview() {
  // With a null route the function returns early, so this preview renders nothing.
  StarterWalkthrough(null) {}
}
