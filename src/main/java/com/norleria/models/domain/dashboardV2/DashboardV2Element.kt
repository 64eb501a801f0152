/*
 * Sealed base for dashboard elements, each tagged with its DashboardV2ElementType.
 */
package com.norleria.models.domain.dashboardV2

sealed class DashboardV2Element(open val dashboardV2ElementType: DashboardV2ElementType)
