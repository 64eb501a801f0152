/*
 * A template suitcase with its default items, decoded by Moshi; elements falls back to an empty
 * list when the JSON omits it.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuitcasePreset(
    @Transient val localId: Long = 0L,
    @Json(name = "id") var serverId: Long,
    @Json(name = "preset") val name: String,
    @Json(name = "color") val colorHex: String,
    @Json(name = "elements") var elements: List<SuitcasePresetElement> = emptyList()
)
