/*
 * Declares the fertility data contract: cycle phase durations with change callbacks, stored
 * periods and the last period with observers, and suspend add and delete that return either a
 * result or an ObError. It also declares date queries that classify a day and count the days to a
 * phase. FertilityHelper reads menstrualDelay, periods, menstrualPhaseDuration, dayType,
 * dayGroupType and daysToDayType to build its phrases.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.fertility.FecundDayGroupType
import com.norleria.models.domain.fertility.FecundDayType
import com.norleria.models.domain.fertility.Period
import com.norleria.models.enums.PeriodPhase
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface FertilityRepository: ImRepository {
    fun update()

    var autoPeriodDuration: Boolean
    var autoPeriodDurationChanged: (Boolean) -> Unit
    val averagePeriodDuration: Int
    var lutealPhaseDuration: Int
    var lutealPhaseDurationChanged: (Int) -> Unit
    var menstrualPhaseDuration: Int
    var menstrualPhaseDurationChanged: (Int) -> Unit
    var periodDuration: Int
    var periodDurationChanged: (Int) -> Unit

    var menstrualDelay: Int
    var lastPeriod: Period?
    /**
     * Registers act under the given observer object. The durations instead expose a single
     * settable callback property.
     */
    fun lastPeriodChanged(observer: Any, act: (Period?) -> Unit)
    var lastPeriodLastUpdate: LocalDateTime?
    var periods: List<Period>
    fun periodsChanged(observer: Any, act: (List<Period>) -> Unit)
    var periodsLastUpdate: LocalDateTime?
    suspend fun addPeriod(period: Period): Either<Period, ObError>
    suspend fun deletePeriod(period: Period): Either<Empty, ObError>

    fun isEligibleForMenstruation(date: LocalDate): Boolean
    val nextPeriodDate: LocalDate?
    val nextPeriodPhase: PeriodPhase
    val lastPeriodDateNotPregnancy: LocalDate?
    fun dayType(date: LocalDate): FecundDayType
    /**
     * FertilityHelper passes this result straight into plural strings as the count.
     */
    fun daysToDayType(targetDayType: FecundDayType): Int
    fun daysToLastDayType(targetDayType: FecundDayType): Int
    fun dayGroupType(date: LocalDate): FecundDayGroupType
}
