/*
 * Renders the onboarding summary step for a pregnancy by filling the shared
 * OnboardingStatusSummaryMain frame with a pregnancy icon, title and subtitle, and passing the
 * confirm and modify callbacks through unchanged. The frame's content slot calls the private
 * content composable. That composable turns the model's presumed birth date, pregnancy month and
 * gestational age into label and value strings for OnboardingStatusSummaryContent. A preview
 * renders the whole step with a sample model.
 */
package com.norleria.ui.onboarding.status.summary

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norleria.business.toThreetenLocalDate
import com.norleria.design_system.utils.pluralStringResource
import com.norleria.imamma.clients.models.GestationalAge
import com.norleria.imamma.onboarding.user_status_summary_walkthrough.models.UserStatusSummaryWalkthrough
import com.norleria.ui.R

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Duration.Companion.days

import org.threeten.bp.format.DateTimeFormatter

/**
 * Sample model used only by the preview. Its birth date is computed once when the file is loaded,
 * as the current instant plus 270 days in the system time zone, so it moves with the clock. The
 * last argument is passed by position.
 */
private val pregnancyModel = UserStatusSummaryWalkthrough.Model.Pregnancy(
    presumedBirthDateTime = Clock.System.now().plus(270.days).toLocalDateTime(TimeZone.currentSystemDefault()),
    pregnancyMonth = 2,
    gestationalAge = GestationalAge(6, 5),
    false
)

@Composable
fun OnboardingStatusSummaryPregnancy(
    modifier: Modifier = Modifier,
    model: UserStatusSummaryWalkthrough.Model.Pregnancy,
    onConfirm: () -> Unit,
    onModify: () -> Unit
) {
    OnboardingStatusSummaryMain(
        modifier = modifier,
        icon = painterResource(R.drawable.ic_pregnancy),
        title = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_title),
        subtitle = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_subtitle),
        content = {
            OnboardingStatusSummaryPregnancyContent(pregnancy = model)
        },
        onConfirm = onConfirm,
        onModify = onModify
    )
}

@Composable
private fun OnboardingStatusSummaryPregnancyContent(
    modifier: Modifier = Modifier,
    pregnancy: UserStatusSummaryWalkthrough.Model.Pregnancy
) {
    // The date-time is converted to a threeten LocalDate, so the time of day is dropped. With the
    // "dd MMM yyyy" pattern, a single-digit day prints zero-padded (day 5 gives "05"), and the
    // month abbreviation follows the default locale.
    val formattedBirthDate = pregnancy
        .presumedBirthDateTime
        .toThreetenLocalDate()
        .format(DateTimeFormatter.ofPattern("dd MMM yyyy"))

    // Weeks and days each take their own plural resource, using their own count.
    val formattedWeeks = pluralStringResource(R.plurals.im_onboarding_weeks, pregnancy.gestationalAge.weeks)
    val formattedDays = pluralStringResource(R.plurals.im_onboarding_days, pregnancy.gestationalAge.days)

    // The today value embeds both plural strings, while the month value formats the raw month
    // number into its resource.
    OnboardingStatusSummaryContent(
        modifier = modifier
            .fillMaxWidth(),
        firstInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_presumed_date),
        firstInfo = formattedBirthDate,
        secondInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_month),
        secondInfo = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_month_value, pregnancy.pregnancyMonth),
        thirdInfoLabel = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_today),
        thirdInfo = stringResource(R.string.im_onboarding_status_settings_summary_pregnancy_today_value, formattedWeeks, formattedDays)
    )
}

@Preview
@Composable
private fun OnboardingStatusSummaryPregnancyPreview() {
    // The callbacks do nothing, so the preview's buttons have no effect.
    OnboardingStatusSummaryPregnancy(
        modifier = Modifier,
        model = pregnancyModel,
        onConfirm = {},
        onModify = {}
    )
}
