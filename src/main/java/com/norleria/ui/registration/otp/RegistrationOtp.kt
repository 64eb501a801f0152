/*
 * Shows the registration OTP screen for an OTP route, linking its component wrapper to Compose.
 * Model updates from the wrapper drive the screen, its one-off events go to the caller, and every
 * user action, including system back, goes back to it as an Intent.
 */
package com.norleria.ui.registration.otp

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import com.norleria.imamma.navigation.Route
import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.otp.models.RegistrationOTP

@Composable
fun RegistrationOtp(
    route: Route,
    onComponentStarted: (RegistrationOtpWrapper) -> Unit,
    singleEvent: (RegistrationOtpWrapper, RegistrationOTP.SingleEventAction) -> Unit,
) {
    // For any other route type, or a missing wrapper, nothing is composed.
    val componentWrapper = (route as? Route.Registration.OTP)?.componentWrapper ?: return

    componentWrapper.started()
    onComponentStarted(componentWrapper)
    // One-off events reach the caller together with the wrapper that sent them.
    componentWrapper.onSingleEvent { singleEvent(componentWrapper, it) }
    // System back sends the same Back intent as the on-screen back button.
    BackHandler {
        componentWrapper.dispatch(RegistrationOTP.Intent.Back)
    }

    // The initial model is shown until the wrapper's flow emits. Each new model recomposes the
    // screen.
    val model by componentWrapper.models.collectAsState(RegistrationOTP.initialModel())
    // A null OTP is shown as an empty field.
    RegistrationOtpMain(
        modifier = Modifier.fillMaxSize(),
        otp = model.otp ?: "",
        timerValueSeconds = model.countDown,
        confirmEnabled = model.confirmEnabled,
        backEnabled = model.backEnabled,
        otpEditEnabled = model.otpEditEnabled,
        otpSendEnabled = model.newOtpButtonEnabled,
        backAction = { componentWrapper.dispatch(RegistrationOTP.Intent.Back) },
        sendOtpAction = { componentWrapper.dispatch(RegistrationOTP.Intent.RequestNewOtp) },
        otpChanged = { componentWrapper.dispatch(RegistrationOTP.Intent.SetOtp(it)) },
        confirmAction = { componentWrapper.dispatch(RegistrationOTP.Intent.ConfirmOtp) },
    )
}
