/*
 * Turns a route into the user-sex walkthrough screen: it pulls the component out of the route,
 * starts it, passes it to the caller, and sends back presses and the woman and man choices to it
 * as intents.
 */
@file:JvmName("UserSexWalkthroughKt")

package com.norleria.ui.onboarding.condition

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.user_sex_walkthrough.UserSexWalkthroughWrapper
import com.norleria.imamma.onboarding.user_sex_walkthrough.models.UserSexWalkthrough

@ExperimentalMaterialApi
@Composable
public fun UserSexWalkthrough(
    route: Route?,
    onComponentStarted: (UserSexWalkthroughWrapper) -> Unit
) {
    val component = (route as? Route.Onboarding.UserSexWalkthrough)?.componentWrapper
    // A null route or any other route renders nothing and never starts the component.
    component ?: return
    // These calls sit in the composable body, so they run again on every recomposition.
    component.started()
    onComponentStarted(component)
    // The system back press and the on-screen back action send the same Back intent.
    BackHandler { component.dispatch(UserSexWalkthrough.Intent.Back) }
    UserSexWalkthroughMain(
        modifier = Modifier.statusBarsPadding(),
        femaleAction = { component.dispatch(UserSexWalkthrough.Intent.Woman) },
        maleAction = { component.dispatch(UserSexWalkthrough.Intent.Man) },
        backAction = { component.dispatch(UserSexWalkthrough.Intent.Back) }
    )
}
