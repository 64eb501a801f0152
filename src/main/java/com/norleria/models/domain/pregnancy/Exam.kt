/*
 * Pregnancy exam read by a Moshi-generated adapter from snake_case keys. Either end of the week
 * range may be null, while details must be present as a non-null list, possibly empty.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Exam(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "trimester") val trimester: Int,
    @Json(name = "from_week") val startingWeek: Int?,
    @Json(name = "to_week") val endingWeek: Int?,
    @Json(name = "details") val details: List<ExamDetail>,
)
