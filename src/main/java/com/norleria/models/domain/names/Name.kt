/*
 * Moshi-read record of a name with its id, gender and type, each taken from the JSON key of the
 * same name.
 */
package com.norleria.models.domain.names

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Name(
	@Json(name = "id") val id: Long,
	@Json(name = "name") val name: String,
	@Json(name = "gender") val gender: String,
	@Json(name = "type") val type: String
)
