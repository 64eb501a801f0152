/*
 * Renders the fertility variant of the status summary. The shared summary frame gets a fertility
 * icon, title and subtitle, and a content slot that lists the current phase and the next
 * menstruation and ovulation dates. Those dates come from the model's date-times, converted to
 * threeten dates and formatted as day, short month and year. The confirm and modify callbacks pass
 * straight through to the frame. A preview model built from the current clock feeds a private
 * preview composable.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norleria.business.toThreetenLocalDate
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.ui.R
import com.norleria.ui.getCurrentPhase

import kotlin.time.Duration.Companion.days

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.threeten.bp.format.DateTimeFormatter

/**
 * Stateless: everything shown comes from the model and string resources, and user actions only
 * invoke the two callbacks, so the caller decides what confirming or modifying does.
 */
@Composable
fun OnboardingStatusSummaryFertility(
    modifier: Modifier = Modifier,
    model: UserStatusSummaryWalkthrough.Model.Fertility,
    onConfirm: () -> Unit,
    onModify: () -> Unit
) {
    // The formatter and both date strings are built inside the content lambda, so they are
    // recomputed whenever that slot recomposes. The pattern gives a two-digit day, so day 7 shows
    // as 07. The month abbreviation follows the default locale because no locale is passed.
    OnboardingStatusSummaryMain(
        modifier = modifier,
        icon = painterResource(R.drawable.ic_fertility),
        title = stringResource(R.string.im_onboarding_status_settings_summary_fertility_title),
        subtitle = stringResource(R.string.im_onboarding_status_settings_summary_fertility_subtitle),
        content = {
            val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
            val formattedNextMenstruationDate =
                model.nextMenstruationDateTime.toThreetenLocalDate().format(dateFormatter)
            val formattedNextOvulationDate =
                model.nextOvulationDateTime.toThreetenLocalDate().format(dateFormatter)

            OnboardingStatusSummaryContent(
                modifier = Modifier.fillMaxWidth(),
                firstInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_fertility_actual_phase),
                firstInfo = stringResource(model.currentPhase.getCurrentPhase()),
                secondInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_fertility_next_menstruation),
                secondInfo = formattedNextMenstruationDate,
                thirdInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_fertility_next_ovulation),
                thirdInfo = formattedNextOvulationDate
            )
        },
        onConfirm = onConfirm,
        onModify = onModify
    )
}

/**
 * Both dates are computed once, when the top-level properties initialise, at 25 and 30 days after
 * that moment in the system time zone. So ovulation always falls five days before menstruation.
 * The trailing positional false fills the model's last constructor parameter.
 */
private val fertilityModel: UserStatusSummaryWalkthrough.Model.Fertility =
    UserStatusSummaryWalkthrough.Model.Fertility(
        currentPhase = UserStatusSummaryWalkthrough.FertilityPhase.Luteal,
        nextMenstruationDateTime = (Clock.System.now() + 30.days).toLocalDateTime(TimeZone.currentSystemDefault()),
        nextOvulationDateTime = (Clock.System.now() + 25.days).toLocalDateTime(TimeZone.currentSystemDefault()),
        false
    )

@Composable
private fun OnboardingStatusSummaryFertilityPreview() {
    // Empty lambdas make confirm and modify taps do nothing here.
    OnboardingStatusSummaryFertility(
        modifier = Modifier,
        model = fertilityModel,
        onConfirm = {},
        onModify = {}
    )
}
