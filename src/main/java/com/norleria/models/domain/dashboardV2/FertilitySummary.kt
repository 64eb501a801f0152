/*
 * Dashboard element for one day's fertility state: its day type, main and secondary phase strings,
 * and menstrual delay. The last four fields are var, so the delay, today's period and both update
 * timestamps can change after construction.
 */
package com.norleria.models.domain.dashboardV2

import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Period
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class FertilitySummary(
        val date: LocalDate,
        val dayType: FecundDayType,
        val fertilityMainPhase: String,
        val fertilitySecondaryPhase: String,
        var menstrualDelay: Int,
        var todayPeriod: Period?,
        var periodsLastUpdate: LocalDateTime?,
        var periodLastUpdate: LocalDateTime?
) : DashboardV2Element(DashboardV2ElementType.FertilitySummary)
