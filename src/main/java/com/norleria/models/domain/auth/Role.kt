/*
 * Maps a role's numeric id and its type string, both nullable.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Role(
    @Json(name = "role_id") val id : Long?,
    @Json(name = "role") val type  : String?
)
