/*
 * Moshi-parsed auth response that pairs an OTP string with the numeric confirm_sms_id.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateNumberResponse(
    @Json(name = "otp")
    val otp: String,
    @Json(name = "confirm_sms_id")
    val confirmSmsId: Long
)
