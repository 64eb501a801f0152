/*
 * Moshi model of one module video, with the thumb key mapped to thumbnailUrl; it has no playback
 * URL, which Lesson.create takes from VideoUrl.
 */
package com.norleria.models.domain.birthclass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModuleVideo(
    @Json(name = "id")
    val id: Long,
    @Json(name = "order")
    val order: Int,
    @Json(name = "thumb")
    val thumbnailUrl: String,
    @Json(name = "description")
    val description: String
)
