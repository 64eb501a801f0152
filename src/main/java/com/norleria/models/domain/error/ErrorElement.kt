/*
 * One entry of the "errors" list of a V2 response: the error code and its text.
 */
package com.norleria.models.domain.error

import com.squareup.moshi.Json

data class ErrorElement(
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?
)
