/*
 * Maps a JSON profile object, including optional cycle lengths in days, location strings and the
 * birthdate as a nullable Int.
 */
package com.norleria.models.domain.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time; userName and genre are non-null, so JSON missing
 * them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Profile(
	@Json(name = "username") val userName : String,
	@Json(name = "flow_duration") val flowDurationDays: Int?,
	@Json(name = "period_length") val periodLengthDays: Int?,
	@Json(name = "province") val province: String?,
	@Json(name = "town") val town: String?,
	@Json(name = "country") val country: String?,
	@Json(name = "birthdate") val birthDateSeconds : Int?,
	@Json(name = "genre") val genre: Int,
)
