/*
 * Relays the server OTP and its timestamp, unchanged and in the same order, to the OTP
 * registration component as an OtpSent intent when invoked.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.otp.models.RegistrationOTP

class RegistrationOtpSentCallback(
    private val component: RegistrationOtpWrapper
) : (String, Long) -> Unit {
    override operator fun invoke(serverOtp: String, timeInTimestamp: Long) {
        component.dispatch(
            RegistrationOTP.Intent.OtpSent(serverOtp, timeInTimestamp)
        )
    }
}
