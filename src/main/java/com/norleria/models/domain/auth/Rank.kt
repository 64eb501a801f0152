/*
 * Describes a rank as points, level, progress percentage and the following level.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any of these fields may be null or absent in the JSON.
 */
@JsonClass(generateAdapter = true)
data class Rank(
    @Json(name = "points") val points : Int?,
    @Json(name = "level") val level : Int?,
    @Json(name = "percentage_achieved") val percentageAchieved : Float?,
    @Json(name = "next_level") val nextRank: NextRank?,
)
