/*
 * Builds an onboarding screen where the user picks one pregnancy reference date and confirms it.
 * OnboardingPregnancySettingsMain adds system-bar and keyboard insets and a back toolbar. Below
 * that it puts a scrollable column with the date content at the top and two underlined text links
 * for switching to another way of entering the date. OnboardingPregnancySettingsContent holds no
 * state of its own: the shown date arrives as time, the picked date leaves through onDateSelected,
 * and the caller decides when confirming is allowed. Three previews render the same layout with
 * different string sets.
 */
package com.norleria.ui.onboarding.status.pregnancy

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

import com.norleria.business.toThreetenLocalDate
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.blackColor
import com.norleria.design_system.editField.LabeledDateField
import com.norleria.design_system.titanColor
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R

import kotlinx.datetime.LocalDateTime

import org.threeten.bp.LocalDate

/**
 * Hoisted-state screen: after onDateSelected fires, the caller must pass the new value back as
 * time for the field to show it. When dateMax and dateMin are omitted they are computed from
 * LocalDate.now() on every recomposition, giving a window from one year before today to one year
 * after.
 */
@Composable
fun OnboardingPregnancySettingsMain(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    time: LocalDateTime?,
    confirmButtonEnabled: Boolean = false,
    onDateSelected: (LocalDate) -> Unit,
    onConfirmed: () -> Unit,
    primaryChangeText: String,
    primaryChangeAction: () -> Unit,
    secondaryChangeText: String,
    secondaryChangeAction: () -> Unit,
    backAction: () -> Unit,
    dateMax: LocalDate = LocalDate.now().plusYears(1),
    dateMin: LocalDate = LocalDate.now().minusYears(1),
) {
    // The inset modifiers come before fillMaxSize, so the filled area stays clear of the status
    // bar, the navigation bar and an open keyboard.
    Column(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsWithImePadding()
            .fillMaxSize()
    ) {
        Toolbar(
            backAction = backAction
        )
        // Vertical scrolling keeps the confirm button and the links reachable on short screens or
        // while the keyboard takes up space.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 30.dp)
            ) {
                // Every argument except modifier is forwarded, so the content uses its default
                // Modifier and gets its side margins only from the wrapping column.
                OnboardingPregnancySettingsContent(
                    title = title,
                    subtitle = subtitle,
                    time = time,
                    confirmButtonEnabled = confirmButtonEnabled,
                    onDateSelected = onDateSelected,
                    onConfirmed = onConfirmed,
                    dateMax = dateMax,
                    dateMin = dateMin,
                )
            }
            // The two change links sit in their own full-width column, centered and padded, after
            // the content block.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp, vertical = 45.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The link's own remembered interaction source is passed together with indication
                // = null, so tapping the link triggers the action without a ripple or other visual
                // feedback.
                val source = remember { MutableInteractionSource() }
                // The fixed 40 dp height gives the link a tap area taller than its single line of
                // text.
                Text(
                    text = primaryChangeText,
                    modifier = Modifier
                        .height(40.dp)
                        .clickable(source, indication = null) { primaryChangeAction() },
                    color = blackColor(),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.CallOut1.textStyle
                )
                Spacer(Modifier.height(10.dp))
                // This is a second, separate source, so the two links never share interaction
                // state.
                val source1 = remember { MutableInteractionSource() }
                Text(
                    text = secondaryChangeText,
                    modifier = Modifier
                        .height(40.dp)
                        .clickable(source1, indication = null) { secondaryChangeAction() },
                    color = blackColor(),
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = IMammaFontStyle.CallOut1.textStyle
                )
            }
        }
    }
}

/**
 * Stacks an image, title, subtitle, date field and confirm button in a centered column. Its
 * default date window matches the one in OnboardingPregnancySettingsMain, so calling it directly
 * gives the same range of one year on each side of today.
 */
@Composable
fun OnboardingPregnancySettingsContent(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    time: LocalDateTime?,
    confirmButtonEnabled: Boolean,
    onDateSelected: (LocalDate) -> Unit,
    onConfirmed: () -> Unit,
    dateMax: LocalDate = LocalDate.now().plusYears(1),
    dateMin: LocalDate = LocalDate.now().minusYears(1),
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same drawable and content description appear whatever title and subtitle are shown.
        Image(
            painterResource(R.drawable.ic_pregnancy),
            contentDescription = stringResource(R.string.im_onboarding_status_settings_conception_image),
        )
        Spacer(Modifier.height(20.dp))
        Text(
            text = title,
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Title1.textStyle
        )
        Spacer(Modifier.height(10.dp))
        Text(
            text = subtitle,
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle
        )
        // The label is empty, so the hint is the only prompt. A null time gives a null
        // selectedDate, so the hint shows until a date is chosen. Picks stay between minDate and
        // maxDate and go straight to onDateSelected without being stored here.
        LabeledDateField(
            modifier = Modifier
                .fillMaxWidth(),
            label = "",
            hint = stringResource(R.string.im_onboarding_status_settings_conception_select_date),
            date = time?.toThreetenLocalDate(),
            dateMax = dateMax,
            dateMin = dateMin,
            onValueChange = onDateSelected
        )
        Spacer(Modifier.height(30.dp))
        // The enabled state comes only from confirmButtonEnabled, and nothing here checks that a
        // date has been picked. A click just calls onConfirmed, so the caller has to read the date
        // it stored earlier.
        IMammaButton(
            Modifier.fillMaxWidth(),
            stringResource(R.string.im_onboarding_status_settings_conception_confirm),
            style = IMammaButtonStyle.Primary,
            enabled = confirmButtonEnabled,
            onClick = onConfirmed
        )
    }
}

/**
 * Last-menstruation variant: the links offer switching to the conception date or the presumed
 * birth date. Fixed values are used for time and the date bounds, so the preview does not depend
 * on the current day.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun OnboardingPregnancySettingsMenstruationPreview() {
    OnboardingPregnancySettingsMain(
        modifier = Modifier,
        title = stringResource(R.string.im_onboarding_status_settings_latest_menstruation_title),
        subtitle = stringResource(R.string.im_onboarding_status_settings_latest_menstruation_subtitle),
        time = LocalDateTime.parse("2021-11-05T13:15"),
        onDateSelected = {},
        onConfirmed = {},
        primaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_conception_date),
        primaryChangeAction = {},
        secondaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_presumed_birth_date),
        secondaryChangeAction = {},
        backAction = {},
        dateMax = LocalDate.of(2021, 9, 10),
        dateMin = LocalDate.of(2021, 9, 10),
    )
}

/**
 * Conception-date variant: the links offer switching to the last menstruation date or the presumed
 * birth date. It uses the same fixed time and bounds as the other previews.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun OnboardingPregnancySettingsConceptionPreview() {
    OnboardingPregnancySettingsMain(
        modifier = Modifier,
        title = stringResource(R.string.im_onboarding_status_settings_conception_date_title),
        subtitle = stringResource(R.string.im_onboarding_status_settings_conception_date_subtitle),
        time = LocalDateTime.parse("2021-11-05T13:15"),
        onDateSelected = {},
        onConfirmed = {},
        primaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_latest_menstruation),
        primaryChangeAction = {},
        secondaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_presumed_birth_date),
        secondaryChangeAction = {},
        backAction = {},
        dateMax = LocalDate.of(2021, 9, 10),
        dateMin = LocalDate.of(2021, 9, 10),
    )
}

/**
 * Presumed-birth-date variant: the links offer switching to the last menstruation date or the
 * conception date. The three previews together cover each title paired with its two alternatives.
 */
@Composable
@Preview(showSystemUi = true, showBackground = true)
private fun OnboardingPregnancySettingsBirthDatePreview() {
    OnboardingPregnancySettingsMain(
        modifier = Modifier,
        title = stringResource(R.string.im_onboarding_status_settings_presumed_birthdate_title),
        subtitle = stringResource(R.string.im_onboarding_status_settings_presumed_birthdate_subtitle),
        time = LocalDateTime.parse("2021-11-05T13:15"),
        onDateSelected = {},
        onConfirmed = {},
        primaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_latest_menstruation),
        primaryChangeAction = {},
        secondaryChangeText = stringResource(R.string.im_onboarding_status_settings_change_with_conception_date),
        secondaryChangeAction = {},
        backAction = {},
        dateMax = LocalDate.of(2021, 9, 10),
        dateMin = LocalDate.of(2021, 9, 10),
    )
}
