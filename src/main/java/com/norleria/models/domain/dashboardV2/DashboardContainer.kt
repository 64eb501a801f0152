/*
 * Moshi-generated wrapper for the JSON list key, which holds all dashboard elements.
 */
package com.norleria.models.domain.dashboardV2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardContainer(
    @Json(name = "list") val list: List<DashboardV2Element>
)
