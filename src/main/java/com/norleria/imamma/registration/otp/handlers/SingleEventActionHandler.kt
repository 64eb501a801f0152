/*
 * Maps single events before they leave the component. A ValidationError becomes a
 * ShowValidationError carrying the same error, and every other event is returned as it is.
 */
package com.norleria.imamma.registration.otp.handlers

import com.norleria.imamma.registration.otp.models.RegistrationOTP.InternalIntent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SingleEvent
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SingleEventAction

object SingleEventActionHandler {

    fun handle(action: SingleEventAction): SingleEventAction =
        when (action) {
            is InternalIntent.ValidationError -> SingleEvent.ShowValidationError(
                registrationValidationError = action.registrationValidationError
            )
            else -> action
        }
}
