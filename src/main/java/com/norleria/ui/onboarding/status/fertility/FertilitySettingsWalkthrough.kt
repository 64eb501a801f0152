/*
 * Shows the onboarding fertility settings screen only when the route is the fertility walkthrough
 * route with a component wrapper. The wrapper is started, handed to the caller, and given the
 * single-event handler. Its model stream then drives the screen, and every user action goes back
 * to it as an intent.
 */
package com.norleria.ui.onboarding.status.fertility

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.FertilitySettingsWalkthroughWrapper
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough.Intent
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough.SingleEventAction

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@Composable
fun FertilitySettingsWalkthrough(
    route: Route?,
    onComponentStarted: (FertilitySettingsWalkthroughWrapper) -> Unit,
    feedback: (SingleEventAction) -> Unit,
) {
    // If the route is null, of another type, or has no wrapper, nothing is drawn.
    val wrapper = (route as? Route.Onboarding.FertilitySettingsWalkthrough)
        ?.componentWrapper
        ?: return

    // These calls sit outside any effect, so they run again on each recomposition.
    wrapper.started()
    onComponentStarted(wrapper)
    // The remember call keeps one lambda instance until feedback changes.
    wrapper.onSingleEvent(remember(feedback) { { action: SingleEventAction -> feedback(action) } })
    // The system back button sends the same Back intent as the screen's own back callback.
    BackHandler { wrapper.dispatch(Intent.Back) }

    val state = wrapper.models.collectAsState(FertilitySettingsWalkthrough.initialModel())
    // The callbacks are passed by position, so their order must match the parameter order of
    // OnboardingFertilitySettingsMain.
    OnboardingFertilitySettingsMain(
        Modifier,
        state,
        // The selected day is passed on as its start (midnight)
        { date: LocalDate ->
            wrapper.dispatch(Intent.DateSelected(LocalDateTime.of(date, LocalTime.MIDNIGHT).toKotlinxLocalDateTime()))
        },
        { wrapper.dispatch(Intent.PeriodDurationMinus) },
        { wrapper.dispatch(Intent.PeriodDurationPlus) },
        { wrapper.dispatch(Intent.MenstruationDurationMinus) },
        { wrapper.dispatch(Intent.MenstruationDurationPlus) },
        { wrapper.dispatch(Intent.Confirm) },
        { wrapper.dispatch(Intent.Back) },
    )
}
