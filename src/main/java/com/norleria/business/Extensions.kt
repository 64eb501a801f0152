/*
 * Date-time helpers for the two LocalDateTime types in use, threeten and kotlinx, plus display
 * strings for tool events and suspend wrappers around repository callbacks. Conversions between
 * the two types copy each field, so kotlinx values are formatted and compared through threeten.
 * Sleep modes come from hour ranges, and elapsed-day labels come from the gap to the current
 * clock.
 */
package com.norleria.business

import android.content.Context
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.core.utils.time.sameDay
import com.norleria.imamma.IMC
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.business.interfaces.BaseTool
import com.norleria.imamma.tools.repositories.BreastfeedingsRepository
import com.norleria.imamma.tools.repositories.SleepsRepository
import com.norleria.imamma.tools.repositories.ToolRepository
import com.norleria.models.enums.Tool
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Whole days are the elapsed seconds divided by 86400 and truncated, so labels follow 24-hour
 * spans, not calendar days. For example, an event 30 hours ago gives 108000 s, so days = 1 and the
 * label is Yesterday. Events at or after the current instant get no label.
 */
inline fun kotlinx.datetime.LocalDateTime.getDayDisplayableTime(context: Context) : String {
    val eventTime = this.millisecondsUtc()
    val nowTime = System.currentTimeMillis()
    if (nowTime > eventTime) {
        val diffTime = (nowTime - eventTime)/1000
        val days = diffTime/60/60/24
        return when {
            days < 1L -> context.getString(R.string.ElapsedDays_Today)
            days < 2L -> context.getString(R.string.ElapsedDays_Yesterday)
            else -> context.getString(R.string.ElapsedDays_DaysAgo, days)
        }
    }
    else return ""
}

/**
 * Copies each field, nanoseconds included, and applies no zone or offset, so the wall-clock value
 * is unchanged.
 */
fun LocalDateTime.toKotlinxLocalDateTime() = kotlinx.datetime.LocalDateTime(this.year, this.monthValue, this.dayOfMonth, this.hour, this.minute, this.second, this.nano)
fun kotlinx.datetime.LocalDateTime.toThreetenLocalDateTime() = LocalDateTime.of(this.year, this.monthNumber, this.dayOfMonth, this.hour, this.minute, this.second, this.nanosecond)

inline fun kotlinx.datetime.LocalDateTime.toThreetenLocalDate() = LocalDate.of(this.year, this.monthNumber, this.dayOfMonth)
inline fun kotlinx.datetime.LocalDateTime.isToday() = this.sameDay(currentLocalDateTime())

/**
 * Both bounds are inclusive. If min exceeds max, the result is always false.
 */
inline fun Int.isBetween(min: Int, max: Int): Boolean {
    return min <= this && this <= max
}

/**
 * Returns false when the receiver or either bound is null. Both ends are inclusive by default:
 * with endInclusive false, a date equal to endDate gives false.
 */
fun LocalDate?.between(startDate: LocalDate?, endDate: LocalDate?, startInclusive: Boolean = true, endInclusive: Boolean = true): Boolean {
    return if (startDate != null && endDate != null && this != null) {
        (this.isAfter(startDate) || (startInclusive && this.isEqual(startDate))) && (this.isBefore(endDate) || (endInclusive && this.isEqual(endDate)))
    } else false
}

fun LocalDate.isEqualOrAfter(other: LocalDate): Boolean {
    return this.isEqual(other) || this.isAfter(other)
}

fun LocalDate.isEqualOrBefore(other: LocalDate): Boolean {
    return this.isEqual(other) || this.isBefore(other)
}

fun LocalDateTime.isEqualOrAfter(other: LocalDateTime): Boolean {
    return this.isEqual(other) || this.isAfter(other)
}

fun LocalDateTime.isEqualOrBefore(other: LocalDateTime): Boolean {
    return this.isEqual(other) || this.isBefore(other)
}

inline fun LocalDateTime.isBetween(min: LocalDateTime, max: LocalDateTime): Boolean {
    return this.isEqualOrAfter(min) && this.isEqualOrBefore(max)
}

inline fun LocalDate.isBetween(min: LocalDate, max: LocalDate): Boolean {
    return this.isEqualOrAfter(min) && this.isEqualOrBefore(max)
}

/**
 * The pattern string goes to DateTimeFormatter.ofPattern, so an invalid pattern throws at call
 * time.
 */
fun kotlinx.datetime.LocalDateTime.format(format: String): String {
    return this.toThreetenLocalDateTime().format(DateTimeFormatter.ofPattern(format))
}

fun LocalDateTime.isFuture(): Boolean {
    return this.isAfter(LocalDateTime.now())
}

fun Long.toMilliseconds() = this * 1000

/**
 * Integer division truncates, so 1999 ms becomes 1 s.
 */
fun Long.toSeconds() = this / 1000

/**
 * Ranges are tested in the order MORNING, AFTERNOON, EVENING, with inclusive ends, so if ranges
 * overlap the first match wins. Any other hour falls to NIGHT. The threeten overload below keeps
 * the same order.
 */
fun kotlinx.datetime.LocalDateTime.getSleepMode(): SleepMode {
    return when {
        this.hour.isBetween(SleepMode.MORNING.fromH, SleepMode.MORNING.toH) -> SleepMode.MORNING
        this.hour.isBetween(SleepMode.AFTERNOON.fromH, SleepMode.AFTERNOON.toH) -> SleepMode.AFTERNOON
        this.hour.isBetween(SleepMode.EVENING.fromH, SleepMode.EVENING.toH) -> SleepMode.EVENING
        else -> SleepMode.NIGHT
    }
}

fun LocalDateTime.getSleepMode(): SleepMode {
    return when {
        this.hour.isBetween(SleepMode.MORNING.fromH, SleepMode.MORNING.toH) -> SleepMode.MORNING
        this.hour.isBetween(SleepMode.AFTERNOON.fromH, SleepMode.AFTERNOON.toH) -> SleepMode.AFTERNOON
        this.hour.isBetween(SleepMode.EVENING.fromH, SleepMode.EVENING.toH) -> SleepMode.EVENING
        else -> SleepMode.NIGHT
    }
}

/**
 * Fills the today-event string with the type's resource text and the time, formatted with the
 * localized time pattern.
 */
fun Bath.getTodayString(context: Context): String {
    return context.getString(R.string.Instrument_Bath_TodayEvent, context.getString(this.type.resourceName()), this.dateTime.format(context.getString(R.string.General_TimeFormat)))
}

fun Diaper.getTodayString(context: Context): String {
    return context.getString(R.string.Instrument_Nappy_TodayEvent, context.getString(this.type.resourceName()), this.dateTime.format(context.getString(R.string.General_TimeFormat)))
}

/**
 * Turns the durationOf callback into a suspend call. It resumes with the milliseconds cut to whole
 * seconds and stays suspended until the callback runs.
 */
suspend fun SleepsRepository.durationInSeconds(sleep: Sleep) = (suspendCoroutine<Long> {
    durationOf(sleep) {
        ms -> it.resume(ms.toSeconds())
    }
})

suspend fun BreastfeedingsRepository.durationInSeconds(breastfeeding: Breastfeeding) = (suspendCoroutine<Long> {
    durationOf(breastfeeding) {
        ms -> it.resume(ms.toSeconds())
    }
})

/**
 * Tools outside the listed group return null, so callers must handle a missing repository.
 * Growth, backed by both weights and heights, gives its weights repository.
 */
fun Tool.toolRepository(imc: IMC): ToolRepository<out BaseTool>? {
    return when (this) {
        Tool.Bath -> imc.tools().bathsRepository()
        Tool.Biberon -> imc.tools().biberonsRepository()
        Tool.Breastfeeding -> imc.tools().breastfeedingsRepository()
        Tool.BreastPump -> imc.tools().breastpumpsRepository()
        Tool.Meal -> imc.tools().mealsRepository()
        Tool.Growth -> imc.tools().weightsRepository()
        Tool.Diaper -> imc.tools().diapersRepository()
        Tool.Sleep -> imc.tools().sleepsRepository()
        Tool.Teeth -> imc.tools().teethRepository()

        else -> null
    }
}

/**
 * Only the four card tools map to a tracking-event value. Every other tool takes the else branch.
 */
fun Tool.nativeTrackingEvent(): String {
    return when (this) {
        Tool.Contest -> com.norleria.imamma.NativeTrackingEvents.CardContestTool.value
        Tool.Fitness -> com.norleria.imamma.NativeTrackingEvents.CardFitnessTool.value
        Tool.Pharmap -> com.norleria.imamma.NativeTrackingEvents.CardPharmapTool.value
        Tool.BirthClass -> com.norleria.imamma.NativeTrackingEvents.CardBirthingClassTool.value
        else -> ""
    }
}
