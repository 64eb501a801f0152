/*
 * Immutable OTP screen state, copied by StateActionHandler and mapped to the display model by
 * toModel.
 */
package com.norleria.imamma.registration.otp.models

import com.norleria.imamma.registration.models.RegistrationObject

data class IMState(
    val registrationBuilder: RegistrationObject.Builder,
    val serverOtp: String,
    val otp: String?,
    val countdown: Long?,
    val loading: Boolean,
)
