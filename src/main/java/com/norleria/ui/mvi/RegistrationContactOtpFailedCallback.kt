/*
 * Callback for a failed OTP request on the contact registration step: it converts the ObError with
 * validationError() and dispatches the result to the contact component as OtpFailed.
 */
package com.norleria.ui.mvi

import com.norleria.commons.models.ObError
import com.norleria.imamma.registration.contact.RegistrationContactWrapper
import com.norleria.imamma.registration.contact.models.RegistrationContact
import com.norleria.ui.validationError

class RegistrationContactOtpFailedCallback(
    private val component: RegistrationContactWrapper
) : (ObError) -> Unit {
    override operator fun invoke(obError: ObError) {
        component.dispatch(
            RegistrationContact.Intent.OtpFailed(obError.validationError())
        )
    }
}
