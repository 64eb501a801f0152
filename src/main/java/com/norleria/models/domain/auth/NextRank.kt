/*
 * Holds a required level and its from value; it lacks @JsonClass, so no adapter is generated for
 * it.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json

data class NextRank(
    @Json(name = "from") val from: Int,
    @Json(name = "level") val level: Int
)
