/*
 * Moshi request body that sends a list of dates under the JSON key dates.
 */
package com.norleria.models.domain.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddKicksRequest(
    @Json(name = "dates") val datesSeconds: List<Int>
)
