/*
 * Callback that takes the server OTP and a timestamp and passes both, unchanged and in the same
 * order, to the registration-contact component as an OtpSent intent.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.contact.RegistrationContactWrapper
import com.norleria.imamma.registration.contact.models.RegistrationContact

class RegistrationContactOtpSentCallback(
    private val component: RegistrationContactWrapper
) : (String, Long) -> Unit {
    override operator fun invoke(serverOtp: String, timeInTimestamp: Long) {
        component.dispatch(
            RegistrationContact.Intent.OtpSent(serverOtp, timeInTimestamp)
        )
    }
}
