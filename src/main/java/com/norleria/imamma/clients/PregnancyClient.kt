/*
 * Derives a pregnancy timeline from one Pregnancy record and a Clock. lastPeriod turns the
 * record's start date into an effective period date according to its start type. Every count, map
 * and due date is measured from that period date and shifted by the ultrasound redating days. Each
 * call reads "today" afresh from the clock in the system default time zone, so results advance day
 * by day with no stored state.
 */
package com.norleria.imamma.clients

import com.norleria.imamma.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.imamma.PregnancyMonth
import com.norleria.imamma.clients.models.GestationalAge
import com.norleria.imamma.clients.models.Menstruation
import com.norleria.imamma.clients.models.Pregnancy
import com.norleria.imamma.clients.models.abortion
import com.norleria.imamma.clients.models.active
import com.norleria.imamma.models.IMPregnancyType
import com.norleria.imamma.pregnancyMonth
import com.norleria.imamma.totalDays
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayAt
import kotlin.math.absoluteValue

/**
 * The default of 280 days is 40 weeks; it sets the due date and turns a presumed birth date back
 * into a period date.
 */
class PregnancyClient(
    private val clock: Clock,
    private val pregnancy: Pregnancy,
    private val pregnancyDurationDays: Int = AVERAGE_PREGNANCY_DURATION_DAYS,
) {

    fun daysInPregnancy(): Int =
        daysInPregnancyFromDate(clock.todayAt(TimeZone.currentSystemDefault()))

    fun weeksInPregnancy(): Int = gestationalAge().weeks

    /**
     * Zero or negative day counts fall in month 1, and any count past month 9's cumulative total
     * gives 10.
     */
    fun monthsInPregnancy(): Int =
        daysInPregnancy().let { days ->
            when {
                days <= PregnancyMonth.MONTH_1.totalDays() -> 1
                days <= PregnancyMonth.MONTH_2.totalDays() -> 2
                days <= PregnancyMonth.MONTH_3.totalDays() -> 3
                days <= PregnancyMonth.MONTH_4.totalDays() -> 4
                days <= PregnancyMonth.MONTH_5.totalDays() -> 5
                days <= PregnancyMonth.MONTH_6.totalDays() -> 6
                days <= PregnancyMonth.MONTH_7.totalDays() -> 7
                days <= PregnancyMonth.MONTH_8.totalDays() -> 8
                days <= PregnancyMonth.MONTH_9.totalDays() -> 9
                else -> 10 // means pregnant after due date
            }
        }

    /**
     * Rounds the month up to a trimester and clamps it to 1..3: month 4 gives 4 / 3 = 1, plus 1
     * for the remainder, so 2; month 1 gives 0 and is raised to 1; month 10 gives 4 and is capped
     * at 3.
     */
    fun quarterInPregnancy(): Int =
        monthsInPregnancy().let {
            var trimester = it / 3
            if (trimester > 0 && it % 3 != 0) {
                trimester += 1
            }
            if (trimester == 0) trimester = 1
            if (trimester <= 3) trimester else 3
        }

    /**
     * The start here is today minus the day count, which works out to the period date plus the
     * redating days. Each month begins the day after the previous month's cumulative total, so
     * months neither overlap nor leave gaps.
     */
    fun monthMap(): Map<Int, Pair<LocalDate, LocalDate>> =
        mutableMapOf<Int, Pair<LocalDate, LocalDate>>().also { map ->
            val startDate = pregnancyStartDate()
            for (month in 1..9) {
                map[month] =
                    startDateOfMonth(month, startDate) to endDateOfMonth(month, startDate)
            }
        }.toMap()

    /**
     * Week n begins (n - 1) * 7 days after the start and lasts seven days, so week 42 spans days
     * 287 to 293.
     */
    fun weekMap(): Map<Int, Pair<LocalDate, LocalDate>> =
        mutableMapOf<Int, Pair<LocalDate, LocalDate>>().also { map ->
            val startDate = pregnancyStartDate()
            for (week in 1..42) {
                val start = startDateOfWeek(week, startDate)
                map[week] = start to endDateOfWeek(start)
            }
        }.toMap()

    /**
     * For example, 45 days gives 6 weeks and 3 days; / and % truncate toward zero, so -10 gives -1
     * weeks and -3 days.
     */
    fun gestationalAge(): GestationalAge =
        daysInPregnancy().let { pregDay ->
            val weeks = pregDay / 7
            val days = if(pregDay.absoluteValue >= 7) pregDay % 7 else pregDay

            GestationalAge(weeks, days)
        }

    /**
     * Redating days are subtracted here and added in allegedBirthDate, so positive redating makes
     * the pregnancy younger and its due date later.
     */
    fun daysInPregnancyFromDate(date: LocalDate): Int =
        lastPeriod().periodDate.daysUntil(date) - pregnancy.ultrasoundRedatingDays

    fun allegedBirthDate(): LocalDate =
        pregnancy.fixedDeliveryDate ?: lastPeriod()
            .periodDate.plus(pregnancyDurationDays + pregnancy.ultrasoundRedatingDays, DateTimeUnit.DAY)

    fun daysRemainingToBirth(): Int =
        clock.todayAt(TimeZone.currentSystemDefault()).daysUntil(allegedBirthDate())

    fun lastPeriod(): Menstruation {
        val periodStart: LocalDate = when (pregnancy.startDateType) {
            IMPregnancyType.Conception -> {
                // if the user provides a conception date, count back 2 weeks from that date
                pregnancy.startDate.minus(14, DateTimeUnit.DAY)
            }
            IMPregnancyType.LastMenstruation -> {
                // if the user provides the date of a period, last menstruation date is the date provided
                pregnancy.startDate
            }
            // With no redating and no fixed delivery date, allegedBirthDate then returns exactly
            // the date entered.
            IMPregnancyType.PresumedBirthDate -> {
                // subtracting mothers presumed pregnancy length
                pregnancy.startDate.minus(pregnancyDurationDays, DateTimeUnit.DAY)
            }
        }

        return Menstruation.PregnancyMenstruation(
            periodDate = periodStart,
            active = pregnancy.active(),
            conceptionDate = pregnancy.pregnancyEndInfo?.endDate,
            abortion = pregnancy.abortion(),
            ultrasoundRedatingDays = pregnancy.ultrasoundRedatingDays
        )
    }

    // region PRIVATE

    private fun pregnancyStartDate(): LocalDate =
        clock.todayAt(TimeZone.currentSystemDefault()).minus(daysInPregnancy(), DateTimeUnit.DAY)

    private fun startDateOfMonth(month: Int, pregnancyStartDate: LocalDate): LocalDate =
        if (month == 1) pregnancyStartDate else pregnancyStartDate.plus((month - 1).pregnancyMonth().totalDays() + 1, DateTimeUnit.DAY)

    private fun endDateOfMonth(month: Int, pregnancyStartDate: LocalDate): LocalDate =
        pregnancyStartDate.plus(month.pregnancyMonth().totalDays(), DateTimeUnit.DAY)

    private fun startDateOfWeek(week: Int, pregnancyStartDate: LocalDate): LocalDate =
        if (week == 1) pregnancyStartDate else pregnancyStartDate.plus((week - 1) * 7, DateTimeUnit.DAY)

    private fun endDateOfWeek(startDate: LocalDate): LocalDate =
        startDate.plus(6, DateTimeUnit.DAY)


    // endregion
}
