/*
 * Immutable record of one week's workout summary: a date range, a pregnancy date, a workout type,
 * a completed count and an average time kept as text.
 */
package com.norleria.imamma.migration.sharedpreferences.models

import com.squareup.moshi.JsonClass
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class OldWeekWorkout(
        val dateStart: LocalDate,
        val dateEnd: LocalDate,
        val pregnantDate: LocalDate,
        val typeWorkout: String,
        val numberWorkoutCompleted: Int,
        val averageTime: String
)
