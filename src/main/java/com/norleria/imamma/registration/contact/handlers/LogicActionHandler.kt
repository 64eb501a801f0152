/*
 * Reacts to the outcome of the OTP request and clears the loading flag first in both cases.
 */
package com.norleria.imamma.registration.contact.handlers

import com.norleria.imamma.registration.contact.models.IMState
import com.norleria.imamma.registration.contact.models.RegistrationContact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object LogicActionHandler {

    fun handle(
        state: IMState,
        action: RegistrationContact.LogicAction
    ): Flow<RegistrationContact.SyncAction> = when (action) {
        is RegistrationContact.Intent.OtpSent -> flow {
            emit(RegistrationContact.InternalIntent.Loading(false))
            // The confirmSmsId is stored in a copy of the builder and sent along with the otp; the
            // factory maps this action to the OTP screen.
            emit(RegistrationContact.InternalIntent.OtpSent(
                otp = action.otp,
                registrationBuilder = state.registrationBuilder.copy(confirmSmsId = action.confirmSmsId)))
        }
        is RegistrationContact.Intent.OtpFailed -> flow {
            emit(RegistrationContact.InternalIntent.Loading(false))
            emit(RegistrationContact.InternalIntent.ValidationError(action.validationError))
        }
    }
}
