/*
 * One checklist item of a suitcase, mapped to JSON by Moshi; selected is mutable so the user's
 * tick can change in place.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuitcaseElement(
    @Json(name = "id") val id: Long,
    @Json(name = "element") val name: String,
    @Json(name = "link") val link: String,
    @Json(name = "user_selected") var selected: Boolean,
    @Json(name = "created") val createdDateSeconds: Int
) {
    @Json(name = "suitcase_id") var suitcaseServerId: Int? = null
}
