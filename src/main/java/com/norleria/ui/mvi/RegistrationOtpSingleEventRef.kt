/*
 * Passes each single event from the OTP registration screen to the fragment along with the wrapper
 * that raised it, so the handler gets that wrapper directly and not from the view model.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.otp.RegistrationOtpWrapper
import com.norleria.imamma.registration.otp.models.RegistrationOTP

internal class RegistrationOtpSingleEventRef(
    private val mviFragment: MVIFragment
) : (RegistrationOtpWrapper, RegistrationOTP.SingleEventAction) -> Unit {
    override fun invoke(componentWrapper: RegistrationOtpWrapper, action: RegistrationOTP.SingleEventAction) {
        mviFragment.registrationOtpSingleEvent(componentWrapper, action)
    }
}
