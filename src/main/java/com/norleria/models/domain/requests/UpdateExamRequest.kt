/*
 * Moshi request body holding one boolean, sent under the JSON key done.
 */
package com.norleria.models.domain.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateExamRequest(
    @Json(name = "done") val done: Boolean
)
