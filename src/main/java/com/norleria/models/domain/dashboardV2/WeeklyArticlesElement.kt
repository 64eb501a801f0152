/*
 * Weekly articles dashboard element carrying no data beyond its type tag.
 */
package com.norleria.models.domain.dashboardV2

class WeeklyArticlesElement : DashboardV2Element(DashboardV2ElementType.WeeklyArticlesElement)
