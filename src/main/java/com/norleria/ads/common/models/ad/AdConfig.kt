/*
 * Top-level configuration with OS, base URL, database name and a nested Kinesis client config;
 * every field is required.
 */
package com.norleria.ads.common.models.ad

import com.norleria.ads.common.models.KinesisConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdConfig(
    @Json(name = "OS")
    val os: String,
    @Json(name = "BaseUrl")
    val baseUrl: String,
    @Json(name = "DatabaseName")
    val databaseName: String,
    @Json(name = "KinesisClient")
    val kinesisClient: KinesisConfig,
)
