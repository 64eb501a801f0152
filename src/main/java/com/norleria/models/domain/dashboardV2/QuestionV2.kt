/*
 * Dashboard element of the QnA type: its position index and the questions it shows.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.dashboard.Question
import com.squareup.moshi.Json

data class QuestionV2(
    @Json(name = "index") override val index: Int,
    @Json(name = "details") val details: List<Question>
) : DashboardV2Element(DashboardV2ElementType.QnA), DashboardElementIndexable
