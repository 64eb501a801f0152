/*
 * Helpers for strings, maps, JSON elements, booleans and elapsed time, where every time helper
 * counts from this date-time to the clock's now through timePeriod.
 */
@file:JvmName("ExtensionsKt")

package com.norleria.core

import com.norleria.core.utils.flow.Both
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.until
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn

/**
 * A prefix check only, so https and any other text beginning with http also match.
 */
fun String.isUrl() = startsWith("http")

fun String.isNotUrl() = isUrl().not()

/**
 * The Boolean returned by action is ignored, so returning false does not stop the loop.
 */
suspend inline fun <K, V> Map<K, V>.forEachSuspend(action: suspend (Map.Entry<K, V>) -> Boolean) {
    for (element in this) {
        action(element)
    }
}

infix fun <A : Any, B : Any> A.and(other: B): Both<A, B> = Both(this, other)

val JsonElement?.jsonArrayOrNull: JsonArray?
    get() = if (this is JsonArray) this else null

val JsonElement?.jsonObjectOrNull: JsonObject?
    get() = if (this is JsonObject) this else null

// Pads to maxLength characters; a string already that long or longer is returned unchanged.
fun String.padStart(padChar: Char, maxLength: Int) = padStart(maxLength, padChar)

/**
 * Counts whole units between two instants, both read in the system default zone, then truncates
 * the count to Int; a date-time later than now gives a negative count.
 */
private fun LocalDateTime.timePeriod(unit: DateTimeUnit, clock: Clock = Clock.System) =
    toInstant(TimeZone.currentSystemDefault()).until(clock.now(), unit, TimeZone.currentSystemDefault())
        .toInt()

fun LocalDateTime.days(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.DAY, clock)

fun LocalDateTime.weeks(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.WEEK, clock)

fun LocalDateTime.months(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.MONTH, clock)

/**
 * One-based: zero elapsed days reports day 1.
 */
fun LocalDateTime.currentDays(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.DAY, clock) + 1

fun LocalDateTime.currentWeek(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.WEEK, clock) + 1

fun LocalDateTime.currentMonth(clock: Clock = Clock.System) =
    timePeriod(DateTimeUnit.MONTH, clock) + 1

/**
 * For example, 0 elapsed months gives 1, which is raised to 2; 15 elapsed months gives 16, which
 * is capped at 12.
 */
fun LocalDateTime.currentMonthsForBabyTextsAndVideos(clock: Clock = Clock.System) =
    currentMonth(clock).coerceIn(2, 12)

/**
 * Always uses the system clock; 366 whole days is the first count that returns true.
 */
fun LocalDateTime.isGreaterThanAYear() = days() > 365

/**
 * Only exactly 1 gives true; 0, 2 and -1 all give false.
 */
fun Int.boolean() = this == 1

fun Long.boolean() = this == 1L

fun Boolean.int() = if (this) 1 else 0

fun Boolean.long() = if (this) 1L else 0L
