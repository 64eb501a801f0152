/*
 * Dashboard element for a fertility article, wrapping a nullable FertilityText.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.status.FertilityText

class FertilityArticleElement(val fertilityText: FertilityText?): DashboardV2Element(DashboardV2ElementType.FertilityArticle)
