/*
 * Small extension helpers for the data layer: pairwise list iteration, localized gestational-age
 * text, inclusive date-range checks and a twin test. Each isBetween builds on the isEqualOrAfter
 * and isEqualOrBefore pair for the same date type.
 */
package com.norleria.data

import android.content.res.Resources
import com.norleria.models.domain.pregnancy.GestationalAge
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.PregnancyType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Passes each element with its successor, and the last element with null. For example, [a, b, c]
 * yields (a, b), (b, c), (c, null).
 */
fun <T> List<T>.forEachWithNext(act: (T, T?) -> Unit) {
    forEachIndexed { index, current ->
        act(current, getOrNull(index + 1))
    }
}

/**
 * A days value of exactly 1 picks the singular format. Both branches pass weeks, then days.
 */
fun GestationalAge.string(resources: Resources) =
    if (days == 1)
        resources.getString(R.string.im_pregnancy_gestational_age_single, weeks, days)
    else
        resources.getString(R.string.im_pregnancy_gestational_age, weeks, days)

fun GestationalAge.multiLineString(resources: Resources) =
    if (days == 1)
        resources.getString(R.string.im_pregnancy_gestational_age_multiline_single, weeks, days)
    else
        resources.getString(R.string.im_pregnancy_gestational_age_multiline, weeks, days)

/**
 * Inclusive at both ends, so if min is after max, no date passes.
 */
fun LocalDate.isBetween(min: LocalDate, max: LocalDate) =
    isEqualOrAfter(min) && isEqualOrBefore(max)

fun LocalDateTime.isBetween(min: LocalDateTime, max: LocalDateTime) =
    isEqualOrAfter(min) && isEqualOrBefore(max)

fun LocalDateTime.isEqualOrAfter(other: LocalDateTime) =
    isEqual(other) || isAfter(other)

fun LocalDateTime.isEqualOrBefore(other: LocalDateTime) =
    isEqual(other) || isBefore(other)

fun LocalDate.isEqualOrAfter(other: LocalDate) =
    isEqual(other) || isAfter(other)

fun LocalDate.isEqualOrBefore(other: LocalDate) =
    isEqual(other) || isBefore(other)

fun Pregnancy.isTwins() =
    pregnancyType == PregnancyType.TwinHeterozygous || pregnancyType == PregnancyType.TwinHomozygous
