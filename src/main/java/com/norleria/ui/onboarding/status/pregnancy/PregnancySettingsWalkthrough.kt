/*
 * Shows the pregnancy-date onboarding screen using a component wrapper carried by the navigation
 * route, and maps each IMPregnancyType to its texts and allowed date window. The composable starts
 * the wrapper, hands it to the caller, listens for one-shot events, then collects the wrapper's
 * model stream into OnboardingPregnancySettingsMain. Every user action, system back included, goes
 * back to the wrapper as an Intent. So the screen changes only when the wrapper emits a new model.
 */
package com.norleria.ui.onboarding.status.pregnancy

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norleria.business.toKotlinxLocalDateTime
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.navigation.Route
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.PregnancySettingsWalkthroughWrapper
import com.norleria.imamma.onboarding.pregnancy_settings_walkthrough.models.PregnancySettingsWalkthrough
import com.norleria.ui.R
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@Composable
internal fun PregnancySettingsWalkthrough(
    route: Route,
    onComponentStarted: (PregnancySettingsWalkthroughWrapper) -> Unit,
    feedback: (PregnancySettingsWalkthrough.SingleEventAction) -> Unit
) {
    // If the route is another kind, or it carries no wrapper, nothing is drawn and no callbacks
    // run.
    val wrapper = (route as? Route.Onboarding.PregnancySettingsWalkthrough)?.componentWrapper
        ?: return
    // These calls sit directly in the composition body, so they run again on every recomposition.
    wrapper.started()
    onComponentStarted(wrapper)
    // remember keyed on feedback keeps one lambda instance across recompositions until feedback
    // itself changes.
    wrapper.onSingleEvent(
        remember(feedback) {
            { action: PregnancySettingsWalkthrough.SingleEventAction -> feedback(action) }
        }
    )

    // System back sends the same Back intent as the on-screen back button, so the wrapper alone
    // decides what going back means.
    BackHandler {
        wrapper.dispatch(PregnancySettingsWalkthrough.Intent.Back)
    }

    // initialModel is what gets drawn until the stream emits its first model.
    val models by wrapper.models.collectAsState(PregnancySettingsWalkthrough.initialModel())

    // A picked date becomes midnight of that day as a kotlinx date-time. Each change button
    // dispatches the type named by the model that was current at that recomposition. The picker
    // bounds follow the current screen type.
    OnboardingPregnancySettingsMain(
        modifier = Modifier,
        title = stringResource(id = models.screenType.screenTitle()),
        subtitle = stringResource(id = models.screenType.screenSubtitle()),
        time = models.selectedDateTime,
        confirmButtonEnabled = models.confirmEnabled,
        onDateSelected = {
            wrapper.dispatch(
                PregnancySettingsWalkthrough.Intent.DateSelected(
                    dateTime = LocalDateTime.of(it, LocalTime.MIDNIGHT).toKotlinxLocalDateTime()
                )
            )
        },
        onConfirmed = { wrapper.dispatch(PregnancySettingsWalkthrough.Intent.ConfirmDate) },
        primaryChangeText = stringResource(
            id = models.firstBottomButtonType.changeButtonString()
        ),
        primaryChangeAction = {
            wrapper.dispatch(
                PregnancySettingsWalkthrough.Intent.ChangeDateType(
                    type = models.firstBottomButtonType
                )
            )
        },
        secondaryChangeText = stringResource(
            id = models.secondBottomButtonType.changeButtonString()
        ),
        secondaryChangeAction = {
            wrapper.dispatch(
                PregnancySettingsWalkthrough.Intent.ChangeDateType(
                    type = models.secondBottomButtonType
                )
            )
        },
        backAction = { wrapper.dispatch(PregnancySettingsWalkthrough.Intent.Back) },
        dateMin = models.screenType.dateMin(),
        dateMax = models.screenType.dateMax()
    )
}

@Composable
fun IMPregnancyType.screenTitle(): Int {
    // The when has no else branch, so it must list every IMPregnancyType case; a new case will not
    // compile until it gets a string here.
    return when (this) {
        IMPregnancyType.Conception -> R.string.im_onboarding_status_settings_conception_date_title
        IMPregnancyType.PresumedBirthDate -> R.string.im_onboarding_status_settings_presumed_birthdate_title
        IMPregnancyType.LastMenstruation -> R.string.im_onboarding_status_settings_latest_menstruation_title
    }
}

@Composable
fun IMPregnancyType.screenSubtitle(): Int = when (this) {
    IMPregnancyType.Conception -> R.string.im_onboarding_status_settings_conception_date_subtitle
    IMPregnancyType.PresumedBirthDate -> R.string.im_onboarding_status_settings_presumed_birthdate_subtitle
    IMPregnancyType.LastMenstruation -> R.string.im_onboarding_status_settings_latest_menstruation_subtitle
}

@Composable
fun IMPregnancyType.changeButtonString(): Int = when (this) {
    IMPregnancyType.Conception -> R.string.im_onboarding_status_settings_change_with_conception_date
    IMPregnancyType.PresumedBirthDate -> R.string.im_onboarding_status_settings_change_with_presumed_birth_date
    IMPregnancyType.LastMenstruation -> R.string.im_onboarding_status_settings_change_with_latest_menstruation
}

@Composable
fun IMPregnancyType.dateMax(): LocalDate = when (this) {
    // Bounds are taken from the current day each time they are read. A presumed birth date may be
    // up to ten months ahead, and plusMonths clamps to the month's last valid day. Conception and
    // last menstruation cannot be in the future.
    IMPregnancyType.Conception -> LocalDate.now()
    IMPregnancyType.PresumedBirthDate -> LocalDate.now().plusMonths(10L)
    IMPregnancyType.LastMenstruation -> LocalDate.now()
}

@Composable
fun IMPregnancyType.dateMin(): LocalDate = when (this) {
    // Past-event types allow the ten months before today, while a presumed birth date must be
    // today or later.
    IMPregnancyType.Conception -> LocalDate.now().minusMonths(10L)
    IMPregnancyType.PresumedBirthDate -> LocalDate.now()
    IMPregnancyType.LastMenstruation -> LocalDate.now().minusMonths(10L)
}
