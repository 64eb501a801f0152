/*
 * Moshi request body that sends a suitcase name together with a list of SuitcaseElement values
 * under the keys name and elements.
 */
package com.norleria.models.domain.requests

import com.norleria.models.domain.pregnancy.SuitcaseElement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSuitcaseRequest(
    @Json(name = "name") val name: String,
    @Json(name = "elements") val elements: List<SuitcaseElement>
)
