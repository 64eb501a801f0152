/*
 * Dashboard element of the BirthClass type holding only its position index.
 */
package com.norleria.models.domain.dashboardV2

import com.squareup.moshi.Json

data class BirthClassV2(
    @Json(name = "index") override val index: Int
) : DashboardV2Element(DashboardV2ElementType.BirthClass), DashboardElementIndexable
