/*
 * Holds one sticker decoded from JSON, with its short name, image address and full name, and can
 * be used wherever an ISticker is expected.
 */
package com.norleria.models.domain.community

import com.norleria.models.interfaces.ISticker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sticker(
    @Json(name = "name") val name: String,
    @Json(name = "image") val imageUrl: String,
    @Json(name = "full_sticker_name") val fullName: String
) : ISticker
