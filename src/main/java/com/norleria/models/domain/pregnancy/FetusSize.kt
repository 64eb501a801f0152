/*
 * Size data for one week, with fields mapped from renamed JSON keys. Unlike the other models here
 * it carries no @JsonClass annotation, so no generated adapter is produced for it.
 */
package com.norleria.models.domain.pregnancy

import com.squareup.moshi.Json

data class FetusSize(
        @Json(name = "id") val id: Long,
        @Json(name = "week") val week: String,
        @Json(name = "compare") val comparison: String,
        @Json(name = "compare_twins") val comparisonTwins: String,
        @Json(name = "description") val description: String,
        @Json(name = "height") val height: Float,
        @Json(name = "weight") val weight: Float,
        @Json(name = "image") val imageUrl: String,
        @Json(name = "gender") val sizeGenre: String,
        @Json(name = "created") val createdDateSeconds: Int,
)
