/*
 * Renders the onboarding screen where the user picks the latest menstruation date, adjusts the
 * period and menstruation durations in days, and confirms. Every value and enabled flag is read
 * from one State holding FertilitySettingsWalkthrough.Model. Each user action is passed upward as
 * a callback, so nothing here changes the model. The caller must replace the model for the screen
 * to change, and reading model.value during composition makes Compose recompose when it does.
 * OnboardingFertilitySettingsMain adds system-bar insets, the toolbar and scrolling around
 * OnboardingFertilitySettingsContent, which stacks the header, the three fields and the confirm
 * button.
 */
package com.norleria.ui.onboarding.status.fertility

import android.content.res.Configuration
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.norleria.business.toThreetenLocalDateTime
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.LabeledIncrementalNumberField
import com.norleria.design_system.blackColor
import com.norleria.design_system.editField.LabeledDateField
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.design_system.titanColor
import com.norleria.design_system.utils.pluralStringResource
import com.norleria.imamma.onboarding.fertility_settings_walkthrough.models.FertilitySettingsWalkthrough
import com.norleria.ui.R
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import org.threeten.bp.LocalDate

@Composable
fun OnboardingFertilitySettingsMain(
    modifier: Modifier = Modifier,
    model: State<FertilitySettingsWalkthrough.Model>,
    onDateSelected: (LocalDate) -> Unit,
    onPeriodDurationDecremented: () -> Unit,
    onPeriodDurationIncremented: () -> Unit,
    onMenstruationDurationDecremented: () -> Unit,
    onMenstruationDurationIncremented: () -> Unit,
    onConfirmed: () -> Unit,
    backAction: () -> Unit = {},
) {
    // Status-bar padding and navigation/IME padding come before fillMaxSize, so the whole column,
    // toolbar included, stays clear of the system bars and the on-screen keyboard.
    Column(
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsWithImePadding()
            .fillMaxSize()
    ) {
        Toolbar(
            backAction = backAction,
        )

        // Only the form scrolls while the toolbar stays fixed above it, so the fields remain
        // reachable when the keyboard shrinks the available height.
        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 30.dp)) {

            // The period and menstruation callbacks are passed through under different parameter
            // names; keep each pair matched when editing, since swapping them would wire the wrong
            // counter.
            OnboardingFertilitySettingsContent(
                model = model,
                onDateSelected = onDateSelected,
                onPeriodDecremented = onPeriodDurationDecremented,
                onPeriodIncremented = onPeriodDurationIncremented,
                onMenstructionDecremented = onMenstruationDurationDecremented,
                onMenstructionIncremented = onMenstruationDurationIncremented,
                onConfirmed = onConfirmed
            )
        }
    }
}

/**
 * Lays out the form without insets, toolbar or scrolling, so a caller hosting it must supply those
 * itself.
 */
@Composable
fun OnboardingFertilitySettingsContent(
    modifier: Modifier = Modifier,
    model: State<FertilitySettingsWalkthrough.Model>,
    onDateSelected: (LocalDate) -> Unit,
    onPeriodDecremented: () -> Unit,
    onPeriodIncremented: () -> Unit,
    onMenstructionDecremented: () -> Unit,
    onMenstructionIncremented: () -> Unit,
    onConfirmed: () -> Unit
) {
    Column(modifier = modifier.wrapContentHeight().fillMaxWidth()) {
        FertilitySettingsHeader()

        FertilitySettingsContent(
            model = model,
            onPeriodDecremented = onPeriodDecremented,
            onPeriodIncremented = onPeriodIncremented,
            onMenstructionDecremented = onMenstructionDecremented,
            onMenstructionIncremented = onMenstructionIncremented,
            onDateSelected = onDateSelected
        )

        // The button's enabled state comes only from model.value.confirmEnabled, so whoever builds
        // the model decides when confirmation is allowed.
        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.im_onboarding_status_settings_conception_confirm),
            style = IMammaButtonStyle.Primary,
            enabled = model.value.confirmEnabled,
            onClick = onConfirmed,
        )

        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Shows a static image, title and subtitle; it never reads the model, so model changes do not
 * alter it.
 */
@Composable
private fun FertilitySettingsHeader() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(R.drawable.ic_fertility),
            contentDescription = stringResource(R.string.im_onboarding_status_settings_fertility_image)
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.im_onboarding_status_settings_period_title),
            color = blackColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Title1.textStyle
        )

        Spacer(Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.im_onboarding_status_settings_period_subtitle),
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Paragraph2.textStyle
        )

        Spacer(Modifier.height(30.dp))
    }
}

@Composable
private fun FertilitySettingsContent(
    model: State<FertilitySettingsWalkthrough.Model>,
    onPeriodDecremented: () -> Unit,
    onPeriodIncremented: () -> Unit,
    onMenstructionDecremented: () -> Unit,
    onMenstructionIncremented: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
) {
    Column {
        // selectedDateTime is converted to a threeten date-time and cut to its date, so the time
        // of day is dropped. A null selection stays null through the safe calls and leaves the
        // field without a value. onDateSelected receives a threeten LocalDate, so the caller
        // converts back to its own model type.
        LabeledDateField(
            modifier = Modifier.fillMaxWidth(),
            enabled = model.value.dateTimeSelectionEnabled,
            label = stringResource(R.string.im_onboarding_status_settings_latest_menstruation_date),
            hint = stringResource(R.string.im_onboarding_status_settings_conception_select_date),
            date = model.value.selectedDateTime?.toThreetenLocalDateTime()?.toLocalDate(),
            onValueChange = onDateSelected,
        )

        Spacer(Modifier.height(20.dp))

        // periodDurationDays serves as the plural quantity, so a value of 28 picks the plural form
        // for 28. No bounds are checked here: the plus and minus buttons are enabled only through
        // the model's flags.
        LabeledIncrementalNumberField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.im_onboarding_status_settings_period_duration),
            text = pluralStringResource(R.plurals.im_onboarding_days, model.value.periodDurationDays),
            actionMinus = onPeriodDecremented,
            actionPlus = onPeriodIncremented,
            plusEnabled = model.value.periodDurationPlusEnabled,
            minusEnabled = model.value.periodDurationMinusEnabled,
        )

        Spacer(Modifier.height(20.dp))

        // Works like the period field but reads mensesDurationDays and the menstruation flags, and
        // shares the same plural resource.
        LabeledIncrementalNumberField(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.im_onboarding_status_settings_menstruation_duration),
            text = pluralStringResource(R.plurals.im_onboarding_days, model.value.mensesDurationDays),
            actionMinus = onMenstructionDecremented,
            actionPlus = onMenstructionIncremented,
            plusEnabled = model.value.menstruationDurationPlusEnabled,
            minusEnabled = model.value.menstruationDurationMinusEnabled,
        )

        Spacer(Modifier.height(30.dp))
    }
}

/**
 * Renders the same preview twice, once in light mode and once with the night UI mode flag for dark
 * mode.
 */
@Preview(name = "Light Mode")
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL,
    name = "Dark Mode"
)
@Composable
private fun OnboardingFertilitySettingsPreview() {
    // remember keeps the state across recompositions. The model is built positionally from a date
    // 45 days before the current clock in the system time zone, 28, 4 and six true flags. Because
    // the date comes from the clock, the shown date changes from day to day.
    val model = remember {
        mutableStateOf(
            FertilitySettingsWalkthrough.Model(
                Clock.System.now().minus(45.days)
                    .toLocalDateTime(TimeZone.currentSystemDefault()),
                28,
                4,
                true,
                true,
                true,
                true,
                true,
                true
            )
        )
    }

    // All callbacks are no-ops and never update the state, so in an interactive preview the
    // counters and date never change.
    OnboardingFertilitySettingsMain(
        modifier = Modifier,
        model = model,
        onDateSelected = {},
        onPeriodDurationDecremented = {},
        onPeriodDurationIncremented = {},
        onMenstruationDurationDecremented = {},
        onMenstruationDurationIncremented = {},
        onConfirmed = {},
        backAction = {}
    )
}
