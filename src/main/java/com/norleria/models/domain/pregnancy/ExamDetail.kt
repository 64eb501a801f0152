/*
 * Title and optional description for one exam item, parsed by a generated adapter.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExamDetail(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    )
