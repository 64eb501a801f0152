/*
 * Sums a breastfeeding's stored duration with any stretch still running up to a given time.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.repositories.workers.TimeableDurationCalculator
import kotlinx.datetime.LocalDateTime

class BreastfeedingDurationCalculatorImpl: TimeableDurationCalculator<DatabaseBreastfeeding> {
    /**
     * A set lastRunningDateTime adds to minus it to duration, so last 1000, to 4000 and duration
     * 500 give 3500; when it is null, duration is returned unchanged.
     */
    override fun submit(value: DatabaseBreastfeeding, to: LocalDateTime): Long =
        value.lastRunningDateTime?.let { last ->
            to.millisecondsUtc() - last
        }?.plus(value.duration) ?: value.duration
}
