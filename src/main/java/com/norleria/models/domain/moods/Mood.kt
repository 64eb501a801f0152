/*
 * Moshi model pairing a mood id with its MoodType, decoded from the "mood" key.
 */
package com.norleria.models.domain.moods

import com.norleria.models.enums.MoodType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mood (
    @Json(name = "id")
    val id: Long,
    @Json(name = "mood")
    val name: MoodType

)
