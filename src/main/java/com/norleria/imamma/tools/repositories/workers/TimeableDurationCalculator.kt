/*
 * Computes a Long duration for a record up to an end time, which defaults to the current moment.
 */
package com.norleria.imamma.tools.repositories.workers

import com.norleria.core.utils.time.currentTimeMillisUtc
import com.norleria.core.utils.time.localDateTimeMillis
import kotlinx.datetime.LocalDateTime

interface TimeableDurationCalculator<DatabaseType> {
    fun submit(
        value: DatabaseType,
        to: LocalDateTime = currentTimeMillisUtc().localDateTimeMillis()
    ): Long
}
