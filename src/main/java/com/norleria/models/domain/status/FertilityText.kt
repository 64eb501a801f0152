/*
 * Holds a fertility text tied to a period phase, decoded from JSON by a Moshi-generated adapter.
 */
package com.norleria.models.domain.status

import com.norleria.models.enums.PeriodPhase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field has a default or is nullable, so a missing or null JSON value makes decoding throw.
 */
@JsonClass(generateAdapter = true)
data class FertilityText(@Json(name = "id") val id: Long,
                         @Json(name = "created") val createdDateSeconds: Int,
                         @Json(name = "phase") val phase: PeriodPhase,
                         @Json(name = "title") val title: String,
                         @Json(name = "content") val content: String,
                         @Json(name = "image") val imageUrl: String)
