package com.norleria.ads.common.models.ad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AdTracking represents tracking options of the Ad.
 */
@JsonClass(generateAdapter = true)
data class AdTracking(
    @Json(name = "clicks_url")
    val clicksUrl: String,

    @Json(name = "impressions_method")
    val impressionsMethod: String,

    @Json(name = "impressions_url")
    val impressionsUrl: String,

    @Json(name = "impressions_extra_values")
    var impressionsExtras: Map<String, String>?
)
