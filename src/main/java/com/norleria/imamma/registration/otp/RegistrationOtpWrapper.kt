/*
 * Adapts the OTP screen to the navigation layer's component wrapper. Each createComponent call
 * builds a fresh Factory from the stored builder, code and interactor manager and returns the
 * component that factory creates.
 */
package com.norleria.imamma.registration.otp

import com.norleria.imamma.global_state.AppInteractorManager
import com.norleria.imamma.navigation.ComponentWrapper
import com.norleria.imamma.registration.models.RegistrationObject
import com.norleria.imamma.registration.otp.models.IMState
import com.norleria.imamma.registration.otp.models.RegistrationOTP
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Action
import com.norleria.imamma.registration.otp.models.RegistrationOTP.Model
import com.norleria.imamma.registration.otp.models.RegistrationOTP.SingleEventAction
import com.norleria.mvi.component.AbsComponent

class RegistrationOtpWrapper(
    private val registrationBuilder: RegistrationObject.Builder,
    private val otp: String,
    private val appInteractorManager: AppInteractorManager,
) : ComponentWrapper<RegistrationOTP.Model, RegistrationOTP.Action, RegistrationOTP.SingleEventAction, RegistrationOTP.Action, IMState, RegistrationOTP.SingleEventAction>() {

    /**
     * The otp held by this wrapper becomes the factory's serverOtp. LogicActionHandler compares
     * the user's entry against that value when ConfirmOtp arrives.
     */
    override fun createComponent(): AbsComponent<Model, Action, SingleEventAction, Action, IMState, SingleEventAction> =
        Factory(
            appInteractorManager = appInteractorManager,
            registrationBuilder = registrationBuilder,
            serverOtp = otp
        ).createComponent()
}
