/*
 * Groups decoded stickers under a pack name and the ranking level the JSON names as required.
 */
package com.norleria.models.domain.community

import com.norleria.models.interfaces.ISticker
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerPack(
    @Json(name = "name") var name: String,
    @Json(name = "require_ranking_level") var requiredRank: Int
) : ISticker {
    /**
     * This is a body property, so it defaults to an empty list and is left out of the data class's
     * equals, hashCode and toString.
     */
    @Json(name = "stickers") var stickers: List<Sticker> = listOf()
}
