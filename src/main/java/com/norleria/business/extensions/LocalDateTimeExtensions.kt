/*
 * Formats dates and date-times with a pattern string, building a new DateTimeFormatter on every
 * call; an invalid pattern throws IllegalArgumentException.
 */
package com.norleria.business.extensions

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

fun LocalDateTime.format(pattern: String): String = this
    .format(DateTimeFormatter.ofPattern(pattern))

fun LocalDate.format(pattern: String): String = this
    .format(DateTimeFormatter.ofPattern(pattern))
