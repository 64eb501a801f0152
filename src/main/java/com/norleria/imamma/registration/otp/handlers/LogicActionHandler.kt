/*
 * Resolves the OTP intents into internal intents, covering confirming the entered code and the
 * success or failure of a send. Each branch returns a flow whose emissions run in order, so
 * loading is switched off before the new code or the error is passed on.
 */
package com.norleria.imamma.registration.otp.handlers

import com.norleria.imamma.registration.models.RegistrationValidationError
import com.norleria.imamma.registration.otp.models.IMState
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Intent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.InternalIntent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.LogicAction
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SyncAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

object LogicActionHandler {

    fun handle(state: IMState, action: LogicAction): Flow<SyncAction> =
        when (action) {
            Intent.ConfirmOtp -> {
                // Plain equality between the entered code and the server's code. A match advances
                // with the unchanged builder, and anything else yields a WrongOtp validation
                // error.
                if (state.otp == state.serverOtp) {
                    flowOf(
                        InternalIntent.NextStep(registrationBuilder = state.registrationBuilder)
                    )
                } else flowOf(
                    InternalIntent.ValidationError(
                        registrationValidationError = RegistrationValidationError.WrongOtp
                    )
                )
            }
            is Intent.OtpSent -> {
                // On success, loading is turned off, then the newly sent code is passed on as
                // serverOtp, then the confirm SMS id follows, in that order.
                flow {
                    emit(InternalIntent.Loading(loading = false))
                    emit(InternalIntent.OtpSent(serverOtp = action.serverOtp))
                    emit(InternalIntent.SetConfirmSmsId(action.confirmSmsId))
                }
            }
            is Intent.OtpFailed -> {
                // On failure, loading is turned off and the error reported for the send is passed
                // on unchanged.
                flow {
                    emit(InternalIntent.Loading(loading = false))
                    emit(InternalIntent.ValidationError(registrationValidationError = action.validationError))
                }
            }
        }

}
