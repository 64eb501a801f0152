/*
 * Maps a language's numeric id and name from JSON; both may be null.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Language(
    @Json(name = "lang_id") val id: Long?,
    @Json(name = "lang") val name: String?
)
