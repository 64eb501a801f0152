/*
 * Sealed base that gives each dashboard item its element type under the JSON key "type".
 */
package com.norleria.models.domain.dashboard

import com.squareup.moshi.Json

sealed class DashboardDetail(
    @Json(name = "type")
    var type: DashboardElementType
)
