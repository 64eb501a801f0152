/*
 * Holds a month text for one pregnancy type, decoded from JSON by a Moshi-generated adapter.
 */
package com.norleria.models.domain.status

import com.norleria.models.enums.PregnancyWeekTextPregnancyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Unlike the nullable Int month of a shopping selection, month is kept as text, so callers must
 * parse it themselves.
 */
@JsonClass(generateAdapter = true)
data class PregnancyMonthText(@Json(name = "id") val id: Long,
                              @Json(name = "created") val createdDateSeconds: Int,
                              @Json(name = "title") val title: String,
                              @Json(name = "month") val month: String,
                              @Json(name = "content") val content: String,
                              @Json(name = "pregnancy") val pregnancyType: PregnancyWeekTextPregnancyType)
