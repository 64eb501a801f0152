/*
 * Renders the access-data step of registration as a stateless Compose screen in one scrolling
 * column: a header, fields for username, email, password and confirmation, a password-rules note
 * and a continue button. Each field shows the matching property of RegistrationAccess.Model and
 * reports edits through its own callback, so the caller must write the new value back into the
 * model for typed text to appear. A single remembered scroll state and coroutine scope are shared
 * by the lower fields.
 */
package com.norleria.ui.registration.access

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding

import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaFontStyle
import com.norleria.design_system.editField.LabeledTextField
import com.norleria.design_system.header.Header
import com.norleria.design_system.titanColor
import com.norleria.design_system.utils.scrollOnFocus
import com.norleria.imamma.registration.access.models.RegistrationAccess
import com.norleria.ui.Email
import com.norleria.ui.Password
import com.norleria.ui.R

/**
 * editMode defaults to false and is only forwarded to the header. The fields and the button ignore
 * it. onContinue comes last so it can be passed as a trailing lambda.
 */
@Composable
fun RegistrationAccessDataMain(
    editMode: Boolean = false,
    model: RegistrationAccess.Model,
    onUsernameChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPasswordConfirmChanged: (String) -> Unit,
    onContinue: () -> Unit,
) {
    // Remembered so the position survives recomposition. The same instance drives the column's
    // verticalScroll and is handed to every scrollOnFocus below.
    val scrollState = rememberScrollState()
    // This scope is tied to this composable's lifetime, so coroutines launched in it through
    // scrollOnFocus are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Navigation-bar and keyboard insets become padding inside the scrolling column, so the lower
    // items can still be scrolled into view while the keyboard is open.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .navigationBarsWithImePadding()
            .fillMaxSize()
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(
            icon = R.drawable.ic_signup_2,
            title = stringResource(R.string.im_registration_v2_title_2),
            subtitle = stringResource(R.string.im_registration_v2_description_2),
            editMode = editMode
        )
        // Only the first field gets 30dp of top space to set it apart from the header. The later
        // fields use 10dp.
        LabeledTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 30.dp),
            fieldValue = model.username,
            onValueChange = onUsernameChanged,
            label = stringResource(R.string.im_registration_v2_username),
            hint = stringResource(R.string.im_registration_v2_username_hint)
        )
        // The value is passed straight to onEmailChanged. No format check happens here.
        LabeledTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 10.dp),
            keyboardOptions = KeyboardOptions.Email(),
            fieldValue = model.email,
            onValueChange = onEmailChanged,
            label = stringResource(R.string.im_registration_v2_email),
            hint = stringResource(R.string.im_registration_v2_email_hint),
        )
        // PasswordVisualTransformation masks only what is displayed, so onPasswordChanged still
        // receives the plain text.
        LabeledTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 10.dp)
                .scrollOnFocus(scrollState = scrollState, coroutineScope = coroutineScope),
            keyboardOptions = KeyboardOptions.Password(),
            fieldValue = model.password,
            onValueChange = onPasswordChanged,
            visualTransformation = PasswordVisualTransformation(),
            label = stringResource(R.string.im_registration_v2_password),
            hint = stringResource(R.string.im_registration_v2_password_hint)
        )
        // Nothing in this function compares this value with model.password. Both are only reported
        // through their callbacks.
        LabeledTextField(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 10.dp)
                .scrollOnFocus(scrollState = scrollState, coroutineScope = coroutineScope),
            keyboardOptions = KeyboardOptions.Password(),
            fieldValue = model.confirmPassword,
            onValueChange = onPasswordConfirmChanged,
            visualTransformation = PasswordVisualTransformation(),
            label = stringResource(R.string.im_registration_v2_password_conf),
            hint = stringResource(R.string.im_registration_v2_password_conf_hint),
        )
        // This static note also carries scrollOnFocus with the shared scroll state, like the two
        // password fields.
        Text(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 10.dp)
                .scrollOnFocus(scrollState = scrollState, coroutineScope = coroutineScope),
            text = stringResource(R.string.im_registration_v2_password_specs),
            color = titanColor(),
            textAlign = TextAlign.Center,
            style = IMammaFontStyle.Content1.textStyle,
        )
        // As the last item, the button gets 30dp of padding above and below. A click calls
        // onContinue without checking the model.
        IMammaButton(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 30.dp),
            onClick = onContinue,
            text = stringResource(R.string.im_registration_v2_continue)
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun RegistrationMainPreview() {
    // editMode is set to true only so it reaches the header. The trailing empty lambda fills
    // onContinue.
    RegistrationAccessDataMain(
        editMode = true,
        model = RegistrationAccess.initialModel(),
        onUsernameChanged = {},
        onEmailChanged = {},
        onPasswordChanged = {},
        onPasswordConfirmChanged = {},
    ) {}
}
