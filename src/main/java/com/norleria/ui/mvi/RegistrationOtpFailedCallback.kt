/*
 * When an OTP step fails, maps the ObError with validationError() and dispatches the result to the
 * OTP registration component as an OtpFailed intent.
 */
package com.norleria.ui.mvi

import com.norleria.commons.models.ObError
import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.otp.models.RegistrationOTP
import com.norleria.ui.validationError

class RegistrationOtpFailedCallback(
    private val component: RegistrationOtpWrapper
) : (ObError) -> Unit {
    override operator fun invoke(obError: ObError) {
        component.dispatch(RegistrationOTP.Intent.OtpFailed(obError.validationError()))
    }
}
