/*
 * Derives the display model: a null countdown enables sending, and only a five-character otp
 * allows validation.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.registration.otp.models

internal fun IMState.toModel() = RegistrationOTP.Model(
    description = countdown,
    otp = otp,
    canShowCountDown = countdown == null,
    canValidate = otp != null && otp.length == 5,
    canSendOtp = countdown == null,
    isResendEnabled = !loading
)
