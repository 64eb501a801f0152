/*
 * Puts the OTP registration screen's wrapper on the view model's shared componentWrapper,
 * replacing the previous one.
 */
package com.norleria.ui.mvi

import com.norleria.imamma.registration.otp.RegistrationOtpWrapper

internal class RegistrationOtpComponentCallback(private val mviFragment: MVIFragment): (RegistrationOtpWrapper) -> Unit {
    override fun invoke(componentWrapper: RegistrationOtpWrapper) {
        mviFragment.vm.componentWrapper = componentWrapper
    }
}
