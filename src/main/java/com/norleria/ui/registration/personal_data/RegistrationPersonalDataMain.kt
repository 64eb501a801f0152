/*
 * Renders the first registration step as a stateless Compose screen. It draws a header, name and
 * surname fields, a birth-date picker and a continue button from a RegistrationPersonal.Model, and
 * it reports every edit through callbacks. The caller owns the state and must pass an updated
 * model back in before any field shows a change. The outer column fills the screen, while the
 * inner one scrolls and is padded clear of the navigation bars and the keyboard. The scroll state
 * and coroutine scope are created once and given to both the scrolling column and the date field.
 */
package com.norleria.ui.registration.personal_data

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.norleria.business.toThreetenLocalDate
import com.norleria.design_system.IMammaButton
import com.norleria.design_system.editField.LabeledDateField
import com.norleria.design_system.editField.LabeledTextField
import com.norleria.design_system.header.Header
import com.norleria.design_system.utils.scrollOnFocus
import com.norleria.imamma.registration.models.Gender
import com.norleria.imamma.registration.personal.models.RegistrationPersonal
import com.norleria.ui.PersonalName
import com.norleria.ui.R

import org.threeten.bp.LocalDate

/**
 * A model with all three values null, so the preview renders every field empty.
 */
private val initialModel = RegistrationPersonal.Model(null, null, null)

/**
 * The date bounds default to values computed from LocalDate.now() on each call, so the picker
 * offers birth dates from 120 years ago up to 18 years ago; a person who turned 18 today is the
 * latest selectable date.
 */
@Composable
fun RegistrationPersonalDataMain(
    modifier: Modifier = Modifier,
    model: RegistrationPersonal.Model,
    onNameProvided: (String) -> Unit,
    onSurnameProvided: (String) -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onContinue: () -> Unit,
    dateMax: LocalDate = LocalDate.now().minusYears(18),
    dateMin: LocalDate = LocalDate.now().minusYears(120),
) = Column(
    modifier = modifier.fillMaxSize()
) {
    // Remembered so the scroll position and scope survive recomposition; the same instances go to
    // verticalScroll and to the date field's scrollOnFocus.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .composed {
                // Keep the content clear of the navigation bars and the keyboard
                val ime = LocalWindowInsets.current.ime
                val navigationBars = LocalWindowInsets.current.navigationBars
                // Keyed on both inset objects, so the combined inset type is rebuilt only when one
                // of them changes.
                val insets = remember(ime, navigationBars) {
                    derivedWindowInsetsTypeOf(ime, navigationBars)
                }
                // The flags pad the start, end and bottom edges but not the top, so the header can
                // sit at the top while the lower content stays above the keyboard and navigation
                // bar.
                padding(rememberInsetsPaddingValues(insets, true, false, true, true))
            }
            .verticalScroll(
                state = scrollState,
            )
            .padding(horizontal = 25.dp)
    ) {
        Header(
            modifier = Modifier,
            icon = R.drawable.ic_signup_1,
            title = stringResource(id = R.string.im_registration_v2_title_1),
            subtitle = stringResource(id = R.string.im_registration_v2_description_1),
        )

        Spacer(modifier = Modifier.height(30.dp))

        LabeledTextField(
            modifier = Modifier,
            label = stringResource(id = R.string.im_registration_v2_name),
            hint = stringResource(id = R.string.im_registration_v2_name_hint),
            fieldValue = model.name.orEmpty(),
            keyboardOptions = KeyboardOptions.PersonalName(),
            onValueChange = onNameProvided,
        )

        Spacer(modifier = Modifier.height(10.dp))

        LabeledTextField(
            modifier = Modifier,
            label = stringResource(id = R.string.im_registration_v2_surname),
            hint = stringResource(id = R.string.im_registration_v2_surname_hint),
            fieldValue = model.surname.orEmpty(),
            keyboardOptions = KeyboardOptions.PersonalName(),
            onValueChange = onSurnameProvided,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Given the column's own scroll state and scope, so this modifier works on the same scroll
        // position as the column.
        LabeledDateField(
            modifier = Modifier.scrollOnFocus(
                scrollState = scrollState,
                coroutineScope = coroutineScope,
            ),
            label = stringResource(id = R.string.im_registration_v2_dob),
            hint = stringResource(id = R.string.im_registration_v2_select_hint),
            date = model.birthDateTime?.toThreetenLocalDate(),
            dateMax = dateMax,
            dateMin = dateMin,
            onValueChange = onDateSelected,
            textAlign = TextAlign.Start,
        )

        Spacer(modifier = Modifier.height(30.dp))

        IMammaButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.im_registration_v2_continue),
            onClick = onContinue,
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Maps each Gender value to a string resource id; the when is used as an expression, so it must
 * cover every Gender value and stops compiling if one is added without a branch.
 */
@get:StringRes
private val Gender.name: Int
    get() = when (this) {
        Gender.Male -> R.string.im_registration_v2_male
        Gender.Female -> R.string.im_registration_v2_female
        Gender.Other -> R.string.im_registration_v2_other
    }

/**
 * Uses the empty model, no-op callbacks and fixed date bounds, so the preview does not depend on
 * the current day.
 */
@ExperimentalMaterialApi
@Preview
@Composable
private fun RegistrationPersonalDataMainPreview() = RegistrationPersonalDataMain(
    modifier = Modifier,
    model = initialModel,
    onNameProvided = {},
    onSurnameProvided = {},
    onContinue = {},
    onDateSelected = {},
    dateMax = LocalDate.of(2013, 8, 7),
    dateMin = LocalDate.of(1901, 8, 7),
)
