/*
 * Holds one chat room as decoded by Moshi's generated adapter, mapping the JSON "image" and
 * "user_count" keys onto iconUrl and userCount.
 */
package com.norleria.models.domain.community

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoom(
    @Json(name = "id") val id: Long,
    @Json(name = "image") val iconUrl: String,
    @Json(name = "name") val name: String,
    @Json(name = "user_count") val userCount: Int
)
