/*
 * A preset's item, without a suitcase element's selection flag and creation time.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuitcasePresetElement(
    @Json(name = "id") val id: Long,
    @Json(name = "element") val name: String,
    @Json(name = "link") val link: String,
) {
    /**
     * Declared outside the constructor, so copy() resets it to null and equals ignores it.
     */
    @Json(name ="preset_id") var suitcaseServerId: Int? = null
}
