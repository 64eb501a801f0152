/*
 * Computes a sleep record's total duration up to a given moment by adding any running stretch to
 * the stored duration.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.repositories.workers.TimeableDurationCalculator

import kotlinx.datetime.LocalDateTime

internal class SleepDurationCalculatorImpl : TimeableDurationCalculator<DatabaseSleep> {

    override fun submit(value: DatabaseSleep, to: LocalDateTime): Long {
        val lastRunningDateTime = value.lastRunningDateTime
        // A running timer adds the time elapsed since it was last started
        val timerDuration = if (lastRunningDateTime != null) {
            // Both sides are in milliseconds: a stored duration of 60000 with a run started at
            // 1000 and to at 5000 returns 60000 + 4000 = 64000.
            to.millisecondsUtc() - lastRunningDateTime
        } else {
            0L
        }
        return value.duration + timerDuration
    }
}
