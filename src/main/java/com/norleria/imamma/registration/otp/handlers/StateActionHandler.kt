/*
 * Reduces OTP registration state: each action returns a copy of IMState with one field replaced,
 * so earlier states are never mutated.
 */
package com.norleria.imamma.registration.otp.handlers

import com.norleria.imamma.registration.otp.models.IMState
import com.norleria.imamma.registration.otp.models.RegistrationOTP

internal object StateActionHandler {

    fun handle(state: IMState, action: RegistrationOTP.StateAction): IMState {
        // With no else branch, this when must cover every StateAction subtype; SetConfirmSmsId
        // also copies the nested builder, keeping its other fields.
        return when (action) {
            is RegistrationOTP.Intent.SetOtp ->
                state.copy(otp = action.otp)

            is RegistrationOTP.InternalIntent.OtpSent ->
                state.copy(serverOtp = action.serverOtp)

            is RegistrationOTP.InternalIntent.SetCountDownOtp ->
                state.copy(countdown = action.countdown)

            is RegistrationOTP.InternalIntent.Loading ->
                state.copy(loading = action.loading)

            is RegistrationOTP.InternalIntent.SetConfirmSmsId ->
                state.copy(registrationBuilder = state.registrationBuilder.copy(confirmSmsId = action.confirmSmsId))
        }
    }
}
