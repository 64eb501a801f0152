/*
 * Moshi request body that sends a suitcase name and a preset id, under the keys name and
 * preset_id.
 */
package com.norleria.models.domain.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSuitcaseRequest(
    @Json(name = "name") val name: String,
    @Json(name = "preset_id") val presetId: Long
)
