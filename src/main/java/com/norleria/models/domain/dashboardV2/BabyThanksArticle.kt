/*
 * Dashboard element of the BabyThanksArticle type: its position index and the articles, each a
 * title, a text and an image.
 */
package com.norleria.models.domain.dashboardV2

import com.squareup.moshi.Json

data class BabyThanksArticle(
    @Json(name = "index") override val index: Int,
    @Json(name = "details") val details: List<Detail>
) : DashboardV2Element(DashboardV2ElementType.BabyThanksArticle), DashboardElementIndexable {

    data class Detail(
        @Json(name = "title") val title: String,
        @Json(name = "content") val content: String,
        @Json(name = "image") val image: String
    )
}
