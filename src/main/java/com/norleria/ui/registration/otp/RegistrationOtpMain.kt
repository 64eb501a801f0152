/*
 * Renders the registration OTP step as a stateless screen: every value and enabled flag comes from
 * the caller, and every user action goes back out through a lambda, so the screen holds no state
 * of its own. RegistrationOtpMain builds a Scaffold with a toolbar on top, a confirm button at the
 * bottom, and a column with a header above the OTP field. The private helpers only fix layout,
 * spacing and resources. The otp text is shown as given, and edits reach the caller only through
 * otpChanged.
 */
package com.norleria.ui.registration.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding

import com.norleria.design_system.IMammaButton
import com.norleria.design_system.IMammaButtonStyle
import com.norleria.design_system.OtpField
import com.norleria.design_system.header.Header
import com.norleria.design_system.toolbar.Toolbar
import com.norleria.ui.R

/**
 * With the defaults, the otp is empty, no timer value is passed and every control is disabled, so
 * a bare call renders an inert screen.
 */
@Composable
fun RegistrationOtpMain(
    modifier: Modifier = Modifier,
    otp: String = "",
    timerValueSeconds: Long? = null,
    confirmEnabled: Boolean = false,
    backEnabled: Boolean = false,
    otpEditEnabled: Boolean = false,
    otpSendEnabled: Boolean = false,
    backAction: () -> Unit = {},
    sendOtpAction: () -> Unit = {},
    otpChanged: (value: String) -> Unit = {},
    confirmAction: () -> Unit = {}) {

    // statusBarsPadding keeps the whole Scaffold below the status bar, while the bottom inset is
    // handled inside Confirm.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = {
            Toolbar(
                backEnabled = backEnabled,
                backAction = backAction
            )
        },
        bottomBar = {
            Confirm(
                enabled = confirmEnabled,
                confirmAction = confirmAction
            )
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Header()
                // A fixed 50dp gap separates the header from the OTP field.
                Spacer(modifier = Modifier.height(50.dp))
                Otp(
                    otp = otp,
                    timerValueSeconds = timerValueSeconds,
                    editEnabled = otpEditEnabled,
                    sendEnabled = otpSendEnabled,
                    sendOtpAction = sendOtpAction,
                    otpChanged = otpChanged,
                )
            }
        }
    )

}

@Composable
private fun Header() {
    // A call with these named arguments resolves to the imported design-system Header, not to this
    // zero-argument function, so it does not recurse.
    Header(
        modifier = Modifier.fillMaxWidth(),
        icon = R.drawable.ic_signup_4,
        title = stringResource(id = R.string.im_registration_v2_title_4),
        subtitle = stringResource(id = R.string.im_registration_v2_description_4),
    )
}

@Composable
private fun Otp(
    otp: String,
    timerValueSeconds: Long?,
    editEnabled: Boolean,
    sendEnabled: Boolean,
    sendOtpAction: () -> Unit,
    otpChanged: (value: String) -> Unit
) {
    // The 50dp horizontal padding narrows the field, with no extra vertical space.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 50.dp, vertical = 0.dp)
    // timerValueSeconds is passed on unchanged as remainingTimeSeconds, so null reaches OtpField
    // as null.
    OtpField(
        modifier = modifier,
        otpValue = otp,
        timerValue = timerValueSeconds,
        editEnabled = editEnabled,
        sendEnabled = sendEnabled,
        onOtpSendClicked = sendOtpAction,
        onOtpChange = otpChanged
    )
}

@Composable
private fun Confirm(enabled: Boolean, confirmAction: () -> Unit) {
    // navigationBarsWithImePadding lifts the button above the navigation bar, and above the soft
    // keyboard while it is open.
    IMammaButton(
        modifier =
        Modifier
            .fillMaxWidth()
            .navigationBarsWithImePadding(),
        text = stringResource(id = R.string.im_registration_v2_confirm),
        style = IMammaButtonStyle.PrimaryFlat,
        enabled = enabled,
        onClick = confirmAction
    )
}
