/*
 * Holds the app name, region and stream name read from capitalized JSON keys; all three are
 * required.
 */
package com.norleria.ads.common.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KinesisConfig(
    @Json(name = "AppName")
    val appName: String,
    @Json(name = "Region")
    val region: String,
    @Json(name = "StreamName")
    val streamName: String,
)
