/*
 * Moshi model pairing an id with a playback url, which Lesson.create combines with a ModuleVideo.
 */
package com.norleria.models.domain.birthclass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoUrl(
    @Json(name = "id")
    val id: Long,
    @Json(name = "url")
    val url: String

)
