/*
 * Shows the onboarding status-summary step for a route by linking a component wrapper's model
 * stream to the screen and sending user actions back to it as intents. The wrapper is taken from
 * the route and started. It is then handed to the caller and given a forwarder for single events
 * before the UI reads its models. System back and the toolbar arrow both dispatch the same Back
 * intent. The current model picks a loading, pregnancy or fertility summary.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.UserStatusSummaryWalkthroughWrapper
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Intent.Back
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Intent.Continue
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Intent.Edit
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Model.Fertility
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Model.Loading
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.Model.Pregnancy
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough.SingleEventAction

/**
 * onComponentStarted receives the wrapper only after started() has been called on it, and
 * singleEvent receives each SingleEventAction together with that same wrapper.
 */
@Composable
fun UserStatusSummaryWalkthrough(
    route: Route,
    onComponentStarted: (UserStatusSummaryWalkthroughWrapper) -> Unit,
    singleEvent: (UserStatusSummaryWalkthroughWrapper, SingleEventAction) -> Unit
) {
    // If the route is not this step's route or carries no wrapper, the function returns early and
    // draws nothing, not even the toolbar.
    val onboardingComponentWrapper =
        (route as? Route.Onboarding.UserStatusSummaryWalkthrough)?.componentWrapper ?: return
    // No effect wraps these three calls, so they run again each time this function body
    // recomposes.
    onboardingComponentWrapper.started()
    onComponentStarted(onboardingComponentWrapper)
    onboardingComponentWrapper.onSingleEvent {
        singleEvent(onboardingComponentWrapper, it)
    }

    // While this is in composition, system back is intercepted, so the default back navigation is
    // replaced by the Back intent.
    BackHandler {
        onboardingComponentWrapper.dispatch(Back)
    }

    // Until the flow emits, the initial model is shown.
    val model by onboardingComponentWrapper.models.collectAsState(UserStatusSummaryWalkthrough.initialModel())

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                backAction = { onboardingComponentWrapper.dispatch(Back) }
            )
        },
        content = { padding ->
            when (val state = model) {
                // Pregnancy and Fertility send the same Continue and Edit intents, and any other
                // model leaves the content empty.
                Loading -> OnboardingStatusSummaryLoading()
                is Pregnancy -> OnboardingStatusSummaryPregnancy(
                    model = state,
                    onConfirm = { onboardingComponentWrapper.dispatch(Continue) },
                    onModify = { onboardingComponentWrapper.dispatch(Edit) }
                )
                is Fertility -> OnboardingStatusSummaryFertility(
                    model = state,
                    onConfirm = { onboardingComponentWrapper.dispatch(Continue) },
                    onModify = { onboardingComponentWrapper.dispatch(Edit) }
                )
                else -> {}
            }
        }
    )

}
