/*
 * Moshi-generated JSON model holding an SMS confirmation token, defaulting to zero.
 */
package com.norleria.models.domain.testing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserTest {
        @Json(name = "sms_confirmation_token") var smsConfirmationToken: Int = 0
}
