/*
 * Single shared instance for the Calendar element type; it carries no data.
 */
package com.norleria.models.domain.dashboardV2

object CalendarElement : DashboardV2Element(DashboardV2ElementType.Calendar)
