/*
 * Dashboard element of the Announcements type: its position index and the announcements, each a
 * text with an optional image and link.
 */
package com.norleria.models.domain.dashboardV2

import com.squareup.moshi.Json

data class AnnouncementsV2(
    @Json(name = "index") override val index: Int,
    @Json(name = "details") val details: List<Detail>
) : DashboardV2Element(DashboardV2ElementType.Announcements), DashboardElementIndexable {

    data class Detail(
        @Json(name = "content") val content: String,
        @Json(name = "image") val image: String?,
        @Json(name = "link") val link: String?
    )
}
