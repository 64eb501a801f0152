/*
 * Derives pregnancy timing figures from one Pregnancy record: elapsed days, weeks, months and
 * trimester, calendar ranges for each month and week, and the expected birth date. Nearly every
 * figure starts from lastPeriod(), which turns the record's start date into a period date, and
 * passes through daysInPregnancyFromReferenceDate, which subtracts any ecography redating days.
 * Most results depend on LocalDate.now(), so calls made on either side of midnight can disagree.
 * endPregnancy is the only method that writes to the record, and later lastPeriod() results
 * reflect its changes.
 */
package com.norleria.data.clients.pregnancy

import com.norleria.commons.daysBetweenDates
import com.norleria.data.AVERAGE_PREGNANCY_DURATION_DAYS
import com.norleria.data.PregnancyMonths
import com.norleria.models.domain.fertility.Menstruation
import com.norleria.models.domain.pregnancy.GestationalAge
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType
import org.koin.core.component.KoinComponent
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class PregnancyClient(private val pregnancy:Pregnancy):KoinComponent {

    fun endPregnancy(reason: PregnancyEndReason, endDate: LocalDate) {
        // The end date is stored as the epoch seconds of its start of day in the device's default
        // zone, truncated to Int.
        val dateSeconds = endDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond().toInt()
        pregnancy.endReason = reason
        pregnancy.endDateSeconds = dateSeconds
        pregnancy.ended = true
    }

    fun daysInPregnancy():Int {
        val date = LocalDate.now()
        return daysInPregnancyFromReferenceDate(date)
    }

    fun weeksInPregnancy() = gestationalAge().weeks

    fun monthsInPregnancy():Int {
        val daysInPregnancy = daysInPregnancy()
        return when {
            // The first month limit that the day count does not exceed picks the month, so
            // negative counts give 1 and counts past the ninth limit give 10.
            daysInPregnancy <= PregnancyMonths.MONTH_1_LIMIT_DAYS.days -> 1
            daysInPregnancy <= PregnancyMonths.MONTH_2_LIMIT_DAYS.days -> 2
            daysInPregnancy <= PregnancyMonths.MONTH_3_LIMIT_DAYS.days -> 3
            daysInPregnancy <= PregnancyMonths.MONTH_4_LIMIT_DAYS.days -> 4
            daysInPregnancy <= PregnancyMonths.MONTH_5_LIMIT_DAYS.days -> 5
            daysInPregnancy <= PregnancyMonths.MONTH_6_LIMIT_DAYS.days -> 6
            daysInPregnancy <= PregnancyMonths.MONTH_7_LIMIT_DAYS.days -> 7
            daysInPregnancy <= PregnancyMonths.MONTH_8_LIMIT_DAYS.days -> 8
            daysInPregnancy <= PregnancyMonths.MONTH_9_LIMIT_DAYS.days -> 9
            else -> 10
        }
    }

    fun quarterInPregnancy():Int {
        val monthsInPregnancy = monthsInPregnancy()
        // Months map to thirds rounded up, with month 1 forced to 1 and month 10 capped at 3:
        // month 4 gives 4/3 = 1, plus 1 for the remainder, which is 2, while month 3 gives 1.
        var calculatedQuarter = monthsInPregnancy / 3
        if ((calculatedQuarter > 0) && (monthsInPregnancy % 3) != 0) {
            calculatedQuarter += 1
        }
        if (calculatedQuarter == 0) calculatedQuarter = 1
        return if(calculatedQuarter <= 3) calculatedQuarter else 3
    }

    fun monthMap():Map<Int, Pair<LocalDate, LocalDate>> {
        val monthMap:MutableMap<Int, Pair<LocalDate, LocalDate>> = mutableMapOf()
        // Today minus the elapsed days is the effective start of the pregnancy, already shifted by
        // any redating days.
        val firstDate = LocalDate.now().minusDays(daysInPregnancy().toLong())
        var currentMonth = 1
        do {
            // Month n starts the day after month n-1's day limit from PregnancyMonths and ends on
            // its own limit, so the nine ranges follow one another without gaps.
            val beginDate = if (currentMonth == 1) firstDate
            else firstDate.plusDays(PregnancyMonths.fromMonth(currentMonth - 1).days + 1L)

            val endDate = firstDate.plusDays(PregnancyMonths.fromMonth(currentMonth).days.toLong())
            monthMap[currentMonth] = Pair(beginDate, endDate)
            currentMonth++
        } while(currentMonth <= 9)
        return monthMap
    }

    fun weekMap(): Map<Int, Pair<LocalDate, LocalDate>> {
        val weekMap:MutableMap<Int, Pair<LocalDate, LocalDate>> = mutableMapOf()
        val firstDate = LocalDate.now().minusDays(daysInPregnancy().toLong())
        var currentWeek = 1

        do {
            // Weeks are 7-day inclusive ranges counted from the start: week 3 runs from start+14
            // to start+20, and all 42 weeks are always produced.
            val beginDate = if (currentWeek == 1) firstDate else firstDate.plusDays((currentWeek - 1) * 7L)
            val endDate = beginDate.plusDays(6)
            weekMap[currentWeek] = Pair(beginDate, endDate)
            currentWeek++
        } while (currentWeek <= 42)

        return weekMap
    }

    fun gestationalAge(): GestationalAge {
        val rawDays = daysInPregnancy()
        val weeks = rawDays / 7
        // Integer division and remainder truncate toward zero, so 45 days gives 6 weeks and 3 days
        // and -10 days gives -1 week and -3 days. GestationalAge receives the days first, then the
        // weeks.
        val absoluteDaysDivided = if(Math.abs(rawDays) >= 7) rawDays % 7 else rawDays
        return GestationalAge(absoluteDaysDivided, weeks)
    }

    fun daysInPregnancyFromReferenceDate(date: LocalDate): Int {
        // A null redating value counts as zero; with 100 days since the period date and 5 redating
        // days, the result is 95.
        return daysBetweenDates(lastPeriod().periodDate,date) - (pregnancy.ecographyRedatingDays ?: 0)
    }

    fun allegedBirthDate():LocalDate {
        val fixedDeliveryDate = pregnancy.fixedDeliveryDate
        if (fixedDeliveryDate != null) return fixedDeliveryDate
        // A fixed delivery date takes precedence. Otherwise 280 days plus the redating days are
        // added to the period date, matching the shift that daysInPregnancyFromReferenceDate
        // subtracts.
        return lastPeriod().periodDate.plusDays(AVERAGE_PREGNANCY_DURATION_DAYS+(pregnancy.ecographyRedatingDays ?: 0).toLong())
    }

    fun daysRemainingToBirth():Int {
        return daysBetweenDates(LocalDate.now(), allegedBirthDate())
    }

    fun pregnancyType(): PregnancyType? = pregnancy.pregnancyType
    fun sex(): ChildGenre? = pregnancy.childGenre
    fun lastPeriod(): Menstruation {
        val periodDate = when (pregnancy.startDateType) {
            PregnancyDateType.LastPeriod -> pregnancy.startDate
            // A conception date is moved back 14 days to give a period date; the other date types
            // use the start date unchanged.
            PregnancyDateType.ConceptionDate -> pregnancy.startDate.minusDays(14L)
            PregnancyDateType.DeliveryDate -> pregnancy.startDate
            PregnancyDateType.Unknown -> pregnancy.startDate
        }
        return Menstruation(
                periodDate,
                !(pregnancy.ended ?: false),
                pregnancy.endDate,
                pregnancy.endReason == PregnancyEndReason.Abortion,
                pregnancy.ecographyRedatingDays
        )
    }

}
