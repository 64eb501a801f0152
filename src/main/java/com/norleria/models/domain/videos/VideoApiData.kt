/*
 * Holds one video-playback report serialized to JSON with Moshi; videoType and os are filled with
 * fixed defaults when the caller leaves them out.
 */
package com.norleria.models.domain.videos

import com.squareup.moshi.Json

data class VideoApiData(
    @Json(name="video_id") val videoId: Int,
    @Json(name="duration") val duration : Int,
    @Json(name="timestamp") val timestamp : Long,
    @Json(name="current_point") val currentPoint : Int,
    @Json(name="user_status") val userStatus: Int,
    @Json(name="child_status")  val childStatus : String,
    @Json(name="action")  val action : String,
    @Json(name="video_type") val videoType: String = "raccolta-video",
    @Json(name="os") val os: String = "android"
)
