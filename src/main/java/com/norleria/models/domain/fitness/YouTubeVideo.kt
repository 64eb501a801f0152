/*
 * Holds a YouTube video's id, title and thumbnail URL, mapped from JSON keys by Moshi's generated
 * adapter.
 */
package com.norleria.models.domain.fitness

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class YouTubeVideo(

    @Json(name = "video_id")
    val id: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "thumb")
    val thumbnailUrl: String

)
