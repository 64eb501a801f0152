/*
 * Carries one video event, with its type, a numeric video id, a date held as a Long and a time
 * zone name, each mapped to a JSON key for Moshi.
 */
package com.norleria.ads.common.models.video

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoEvent(
  @Json(name = "event")
  val event: String,
  @Json(name = "video_type")
  val videoType: String,
  @Json(name = "video_id")
  val videoId: Long,
  @Json(name = "date")
  val dateMillis: Long,
  @Json(name = "timezone")
  val timeZone: String,
)
