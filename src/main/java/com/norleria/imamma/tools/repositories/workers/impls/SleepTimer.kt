/*
 * Drives a sleep timer kept as a database row through start, pause, resume and end.
 * lastRunningDateTime holds the millisecond moment the current run began and is null while paused,
 * and the duration calculator adds that run to the stored duration. Every step writes through the
 * DAO and then re-reads the row.
 */
package com.norleria.imamma.tools.repositories.workers.impls

import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeMillisUtc
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.millisecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.database.dao.Dao
import com.norleria.imamma.database.provider.DatabaseModelProvider
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.repositories.workers.TimeableDurationCalculator
import com.norleria.imamma.tools.repositories.workers.ToolTimer

internal class SleepTimer(
    private val dao: Dao<DatabaseSleep>,
    private val durationCalculator: TimeableDurationCalculator<DatabaseSleep>,
) : ToolTimer<DatabaseSleep, Sleep> {

    override suspend fun start(
        childID: Long,
        value: Sleep,
    ): DatabaseSleep? {
        val startedAt = currentLocalDateTime()
        // New rows start with zero duration and are marked dirty and running. Update times are in
        // seconds, while running times are in milliseconds.
        val collection = DatabaseModelProvider.sleep(childID, 0L, startedAt, null, 0L, "").copy(
            updatedDateTime = startedAt.secondsUtc(),
            pending = true,
            lastRunningDateTime = startedAt.millisecondsUtc(),
        )
        // If the insert yields no id, the method returns null.
        val id = dao.insert(listOf(collection)).firstOrNull() ?: return null
        return dao.get(id)
    }

    override suspend fun pause(valueID: Long): DatabaseSleep? {
        val collection = dao.get(valueID) ?: return null
        // Elapsed running time must be folded into the duration before lastRunningDateTime is
        // cleared, or that stretch would be lost.
        val duration = durationCalculator.submit(collection)
        val paused = collection.copy(
            updatedDateTime = currentTimeSecondsUtc(),
            duration = duration,
            pending = true,
            lastRunningDateTime = null,
        )
        dao.update(listOf(paused))
        return dao.get(valueID)
    }

    override suspend fun resume(valueID: Long): DatabaseSleep? {
        val collection = dao.get(valueID) ?: return null
        // Only the run start moves and the accumulated duration stays, so the next pause adds time
        // counted from here.
        val resumedAt = currentTimeMillisUtc()
        val resumed = collection.copy(
            updatedDateTime = currentTimeSecondsUtc(),
            pending = true,
            lastRunningDateTime = resumedAt,
        )
        dao.update(listOf(resumed))
        return dao.get(valueID)
    }

    override suspend fun end(value: Sleep): DatabaseSleep? {
        // Ending is refused while the caller's value is still marked running, and null is
        // returned.
        if (value.lastRunningDateTime != null) {
            return null
        }
        val collection = dao.get(value.localID) ?: return null
        val endedAt = currentTimeSecondsUtc()
        // Start, duration and notes come from the caller's value, and the row is no longer marked
        // dirty.
        val ended = collection.copy(
            updatedDateTime = currentTimeSecondsUtc(),
            dateTime = value.startDateTime.secondsUtc(),
            endDateTime = endedAt,
            duration = value.duration,
            pending = false,
            lastRunningDateTime = null,
            notes = value.notes,
        )
        dao.update(listOf(ended))
        return dao.get(value.localID)
    }

    override suspend fun currentDuration(valueID: Long): Long {
        // A missing record reports zero.
        val collection = dao.get(valueID) ?: return 0
        return durationCalculator.submit(collection)
    }
}
