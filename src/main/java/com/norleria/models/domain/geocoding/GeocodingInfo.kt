/*
 * Moshi-generated JSON model holding a geocoded country code and city, both required.
 */
package com.norleria.models.domain.geocoding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingInfo(

    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "city")
    val city: String,

)
