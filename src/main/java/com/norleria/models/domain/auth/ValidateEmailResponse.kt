/*
 * Parses a JSON reply saying whether an email address is available.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateEmailResponse(
    @Json(name = "available") val available: Boolean
)
