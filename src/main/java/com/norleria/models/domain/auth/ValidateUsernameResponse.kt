/*
 * Moshi-parsed response holding one flag: whether the checked username is available.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateUsernameResponse(
    @Json(name = "available")
    val available: Boolean
)
