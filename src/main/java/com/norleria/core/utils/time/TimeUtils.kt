/*
 * Converts between epoch instants and LocalDateTime values, using the device's time zone by
 * default. Current times come from the system clock. Conversions to local time go through Instant.
 * Calendar arithmetic is done on the instant within the given zone, so daylight-saving shifts are
 * taken into account.
 */
package com.norleria.core.utils.time

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

fun currentTimeMillisUtc() = Clock.System.now().toEpochMilliseconds()

fun currentTimeSecondsUtc() = Clock.System.now().epochSeconds

// Use local TimeZone as default
fun currentLocalDateTime(timeZone: TimeZone = TimeZone.currentSystemDefault()) =
    currentTimeSecondsUtc().localDateTime(timeZone)

/**
 * Reads the wall time as being in from: 12:00 in a UTC+2 zone gives the epoch seconds of 10:00
 * UTC. The round trip through UTC leaves the instant unchanged.
 */
fun LocalDateTime.secondsUtc(from: TimeZone = TimeZone.currentSystemDefault()) =
    toInstant(from).toLocalDateTime(TimeZone.UTC).toInstant(TimeZone.UTC).epochSeconds


fun LocalDateTime.millisecondsUtc(from: TimeZone = TimeZone.currentSystemDefault()) =
    toInstant(from).toLocalDateTime(TimeZone.UTC).toInstant(TimeZone.UTC).toEpochMilliseconds()

// Use local TimeZone as default
fun Long.localDateTime(to: TimeZone = TimeZone.currentSystemDefault()) =
    Instant.fromEpochSeconds(this).toLocalDateTime(to)


// Use local TimeZone as default
fun Long.localDateTimeMillis(to: TimeZone = TimeZone.currentSystemDefault()) =
    Instant.fromEpochMilliseconds(this).toLocalDateTime(to)

/**
 * Truncating conversion from milliseconds to seconds: 1,999 becomes 1.
 */
fun Long.seconds(): Long = div(1000)

fun Long.milliseconds(): Long = times(1000)

/**
 * Compares only the calendar dates and ignores the time of day.
 */
fun LocalDateTime.sameDay(other: LocalDateTime): Boolean = date.compareTo(other.date) == 0

// Use local TimeZone as default
fun LocalDateTime.plus(value: Int, unit: DateTimeUnit, from: TimeZone = TimeZone.currentSystemDefault()) =
    toInstant(from).plus(value, unit, from).toLocalDateTime(from)


// Use local TimeZone as default
fun LocalDateTime.minus(value: Int, unit: DateTimeUnit, from: TimeZone = TimeZone.currentSystemDefault()) =
    toInstant(from).minus(value, unit, from).toLocalDateTime(from)
