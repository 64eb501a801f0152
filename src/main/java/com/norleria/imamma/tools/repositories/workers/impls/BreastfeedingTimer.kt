/*
 * Runs a breastfeeding timer kept as a DatabaseBreastfeeding row. start inserts a running record,
 * pause stores the calculator's duration, resume restarts the clock, and end writes the final
 * values. lastTimerRunningDateTime tells the states apart: it holds a UTC millisecond mark while
 * the timer runs and is null while it is paused. timerOn stays true until end. Every method writes
 * through the dao and then reads the row back, so callers get the stored state, or null when the
 * row is missing.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeMillisUtc
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.database.dao.Dao
import com.norleria.imamma.database.provider.DatabaseModelProvider
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.repositories.workers.TimeableDurationCalculator
import com.norleria.imamma.tools.repositories.workers.ToolTimer

class BreastfeedingTimer(
    private val dao: Dao<DatabaseBreastfeeding>,
    private val durationCalculator: TimeableDurationCalculator<DatabaseBreastfeeding>
) : ToolTimer<DatabaseBreastfeeding, Breastfeeding> {
    /**
     * The row starts with zero amount, zero duration and empty notes. The one dateTime value
     * serves as both the record's time and, converted to UTC milliseconds, the running mark, so
     * the two always agree.
     */
    override suspend fun start(childID: Long, value: Breastfeeding): DatabaseBreastfeeding? {
        val updatedDateTime = currentLocalDateTime()
        val newBreastfeeding = DatabaseModelProvider.breastfeeding(
            childID = childID,
            localID = 0,
            startDateTime = updatedDateTime,
            duration = 0,
            breastType = value.breast,
            notes = ""
        ).copy(
            pending = true,
            lastRunningDateTime = updatedDateTime.millisecondsUtc()
        )
        // Returns null when insert yields no ID; otherwise the row is re-read so the caller sees
        // exactly what was stored.
        val newID = dao.insert(listOf(newBreastfeeding)).firstOrNull() ?: return null
        return dao.get(newID)
    }

    override suspend fun pause(valueID: Long): DatabaseBreastfeeding? {
        val value = dao.get(valueID) ?: return null
        // The calculator gets the row while it still holds the running mark. The copy below then
        // clears that mark, which is what marks the timer as paused while timerOn stays true.
        val duration = durationCalculator.submit(value)
        dao.update(
            listOf(
                value.copy(
                    updatedDateTime = currentTimeSecondsUtc(),
                    pending = true,
                    duration = duration,
                    lastRunningDateTime = null
                )
            )
        )
        return dao.get(valueID)
    }

    override suspend fun resume(valueID: Long): DatabaseBreastfeeding? {
        val value = dao.get(valueID) ?: return null
        // Only a fresh running mark is set and duration is left as it is, so the time already
        // stored by pause is kept.
        val updated = currentTimeMillisUtc()
        dao.update(
            listOf(
                value.copy(
                    updatedDateTime = currentTimeSecondsUtc(),
                    pending = true,
                    lastRunningDateTime = updated
                )
            )
        )
        return dao.get(valueID)
    }

    override suspend fun end(value: Breastfeeding): DatabaseBreastfeeding? {
        // Only a paused value, with no running mark, is finalised; a running one yields null and
        // nothing is written.
        if (value.lastRunningDateTime == null) {
            val currentValue = dao.get(value.localID) ?: return null
            // Start time, duration, breast and notes come from the caller's value and replace the
            // stored ones; breast is mapped to its stored form through value().
            val utcTimestamp = value.startDateTime.secondsUtc()
            val duration = value.duration
            val breast = value.breast.value()
            val notes = value.notes
            dao.update(
                listOf(
                    currentValue.copy(
                        updatedDateTime = currentTimeSecondsUtc(),
                        pending = false,
                        dateTime = utcTimestamp,
                        duration = duration,
                        breast = breast,
                        lastRunningDateTime = null,
                        notes = notes
                    )
                )
            )
            return dao.get(value.localID)
        } else {
            return null
        }
    }

    override suspend fun currentDuration(valueID: Long): Long {
        // A missing row counts as zero; otherwise the calculator's figure for the stored row is
        // returned.
        val value = dao.get(valueID) ?: return 0
        return durationCalculator.submit(value)
    }
}
