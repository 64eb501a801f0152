/*
 * Groups info texts under a category id, macro category and name, decoded from snake-case JSON
 * keys; each nested InfoText uses its own adapter.
 */
package com.norleria.models.domain.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoTextCategory(@Json(name = "category_id") val id: Long,
                            @Json(name = "macro_category") val macroCategory: String,
                            @Json(name = "category_name") val categoryName: String,
                            @Json(name = "texts") val texts: List<InfoText>)
