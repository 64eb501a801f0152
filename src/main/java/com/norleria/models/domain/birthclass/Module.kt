/*
 * Moshi model of a course module parsed from JSON: its ordering, title, whether login is required,
 * and its list of videos.
 */
package com.norleria.models.domain.birthclass

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Module(
    @Json(name = "id")
    val id: Long,
    @Json(name = "order")
    val order: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "requires_login")
    val requiresLogin: Boolean,
    @Json(name = "videos")
    val videos: List<ModuleVideo>
)
