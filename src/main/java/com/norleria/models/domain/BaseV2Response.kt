/*
 * Wraps a V2 API payload of any type with its error list and an optional status code, parsed by
 * Moshi.
 */
package com.norleria.models.domain

import com.norleria.models.domain.error.ErrorElement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseV2Response<T>(
    @Json(name = "data") val data: T,
    @Json(name = "errors") val errors: List<ErrorElement>,
    @Json(name = "status_code") val statusCode: Int?
)
