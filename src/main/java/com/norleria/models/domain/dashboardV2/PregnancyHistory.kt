/*
 * Singleton dashboard element with no fields, standing for the pregnancy history section.
 */
package com.norleria.models.domain.dashboardV2

object PregnancyHistory: DashboardV2Element(DashboardV2ElementType.PregnancyHistory)
