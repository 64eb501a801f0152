/*
 * Shows the baby onboarding screen for the walkthrough route and forwards its actions to the
 * route's wrapper as intents.
 */
package com.norleria.ui.onboarding.baby

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.baby.baby_walkthrough.BabyWalkthroughWrapper
import com.norleria.imamma.onboarding.baby.baby_walkthrough.models.BabyWalkthrough

@Composable
fun BabyWalkthrough(
  route: Route,
  onComponentStarted: (BabyWalkthroughWrapper) -> Unit,
) {
  // Any other route, or a missing wrapper, renders nothing.
  val wrapper = (route as? Route.Onboarding.BabyWalkthrough)?.componentWrapper ?: return
  // These calls run on every recomposition, not just once.
  wrapper.started()
  onComponentStarted(wrapper)

  // System back sends the same Back intent as onBack.
  BackHandler {
    wrapper.dispatch(BabyWalkthrough.Intent.Back)
  }

  OnboardingBabyMain(
    backAction = { wrapper.dispatch(BabyWalkthrough.Intent.Back) },
    createAction = { wrapper.dispatch(BabyWalkthrough.Intent.CreateBaby) },
    skipAction = { wrapper.dispatch(BabyWalkthrough.Intent.Skip) }
  )
}
