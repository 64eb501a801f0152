/*
 * Derives the display model: a null countdown enables sending, and only a five-character otp
 * allows validation.
 */
@file:JvmName("IMStateKt")

package com.norleria.imamma.registration.otp.models

internal fun IMState.toModel() = RegistrationOTP.Model(
    countDown = countdown,
    otp = otp,
    backEnabled = countdown == null,
    confirmEnabled = otp != null && otp.length == 5,
    newOtpButtonEnabled = countdown == null,
    otpEditEnabled = !loading
)
