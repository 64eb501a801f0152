/*
 * Singleton dashboard element with no fields, marking the post-abort summary.
 */
package com.norleria.models.domain.dashboardV2

object PostAbortSummary: DashboardV2Element(DashboardV2ElementType.PostAbortSummary)
