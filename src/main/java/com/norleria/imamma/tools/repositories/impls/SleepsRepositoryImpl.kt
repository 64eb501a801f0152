/*
 * Stores and reads a child's sleep records through SleepDao, and hands them to callers as business
 * Sleep objects. Each callback method does its DAO or timer work inside CoroutineWorker.execute,
 * maps DatabaseSleep rows with toSleep, and passes the result to completion through mainThread,
 * usually frozen so it can cross threads. Timer operations come in pairs: suspend versions call
 * ToolTimer or the DAO, and callback versions run those suspend versions on a worker. Deletion
 * only sets a flag on the row, so each list query drops deleted rows itself.
 */
package com.norleria.imamma.tools.repositories.impls

import co.touchlab.stately.freeze

import com.autodesk.coroutineworker.CoroutineWorker
import com.norleria.core.threading.mainThread
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.sameDay
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.dao.SleepDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toSleep
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Sleep
import com.norleria.imamma.tools.models.database.DatabaseSleep
import com.norleria.imamma.tools.repositories.SleepsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedSleeps
import com.norleria.imamma.tools.repositories.workers.ToolTimer

/**
 * Keeps no state of its own; every call shares the DAO, timer and LastUsedSleeps it is given.
 */
class SleepsRepositoryImpl constructor(
    private val dao: SleepDao,
    private val timer: ToolTimer<DatabaseSleep, Sleep>,
    private val lastUsedSleeps: LastUsedSleeps
): SleepsRepository {

    override fun add(value: Sleep, child: Child, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val databaseSleep = listOf(value.databaseCreate(false, child))

            // Add the sleep
            val id = dao.insert(databaseSleep).firstOrNull()
            // If the insert returns no ID, completion gets null through mainThread.
            if (id == null) {
                mainThread { completion(null) }
                return@execute
            }

            // Get and return the sleep
            val sleep = dao.get(id)?.toSleep()
            // The row is read back by ID, so the caller gets the stored row mapped to Sleep; it is
            // null if that lookup finds nothing.
            mainThread { completion(sleep.freeze()) }
        }
    }

    override fun edit(value: Sleep, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Only the timing fields, notes and updatedDateTime are overwritten; if no row exists
            // for localID nothing is written, but completion still runs.
            dao.get(value.localID)?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.startDateTime.secondsUtc(),
                endDateTime = value.endDateTime?.secondsUtc(),
                duration = value.duration,
                notes = value.notes,
            )?.let {
                dao.update(listOf(it))
            }

            mainThread(completion)
        }
    }

    /**
     * Passes an empty completion, so the caller cannot tell when the update is written.
     */
    override fun edit(value: Sleep) = Unit.apply { edit(value) {} }

    override fun delete(value: Sleep, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Deletion keeps the row and only sets its deleted flag, which is why the read methods
            // filter on it; updatedDateTime is left as it was.
            dao.get(value.localID)?.copy(deleted = true)?.let {
                dao.update(listOf(it))
            }

            mainThread(completion)
        }
    }

    override fun delete(value: Sleep) = Unit.apply { delete(value) {} }

    override fun get(valueID: Long, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = dao.get(valueID)?.toSleep()
            mainThread { completion(sleep.freeze()) }
        }
    }

    override fun get(child: Child, completion: (List<Sleep>) -> Unit) {
        CoroutineWorker.execute {
            // Rows flagged deleted are dropped before mapping, so deleted sleeps never reach
            // callers.
            val sleeps = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .map { it.toSleep() }

            mainThread { completion(sleeps.freeze()) }
        }
    }

    override fun lastUsed(child: Child, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = lastUsedSleeps.lastUsed(child)?.toSleep()
            mainThread { completion(sleep.freeze()) }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Sleep>) -> Unit) {
        // Most recently updated first: rows updated at 300, 100 and 200 seconds with
        // numberOfResults 2 give the 300 and 200 rows; a count larger than the list returns every
        // row, and a negative count makes take throw.
        CoroutineWorker.execute {
            // Get the last n used sleeps
            val lastNSleeps = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)
                .map { it.toSleep() }

            mainThread { completion(lastNSleeps.freeze()) }
        }
    }

    /**
     * Asks the timer for the current duration by localID; the callback overload below runs this on
     * a worker.
     */
    override suspend fun durationOf(value: Sleep): Long {
        return timer.currentDuration(value.localID)
    }

    /**
     * Reads the pending row from the DAO directly, not through the timer.
     */
    override suspend fun pendingTimer(child: Child): Sleep? {
        return dao.getPendingByChild(child.localID)?.toSleep()
    }

    override suspend fun startTimer(value: Sleep, child: Child): Sleep? {
        return timer.start(child.localID, value)?.toSleep()
    }

    override suspend fun pauseTimer(value: Sleep): Sleep? {
        return timer.pause(value.localID)?.toSleep()
    }

    override suspend fun resumeTimer(value: Sleep): Sleep? {
        return timer.resume(value.localID)?.toSleep()
    }

    override suspend fun endTimer(value: Sleep): Sleep? {
        return timer.end(value)?.toSleep()
    }

    override fun durationOf(value: Sleep, completion: (Long) -> Unit) {
        CoroutineWorker.execute {
            // Calls the suspend overload inside the worker; each callback timer method reuses its
            // suspend version this way.
            val duration = durationOf(value)
            mainThread { completion(duration.freeze()) }
        }
    }

    override fun pendingTimer(child: Child, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = pendingTimer(child)
            mainThread { completion(sleep.freeze()) }
        }
    }

    override fun startTimer(value: Sleep, child: Child, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = startTimer(value, child)
            mainThread { completion(sleep) }
        }
    }

    override fun pauseTimer(value: Sleep, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = pauseTimer(value)
            mainThread { completion(sleep) }
        }
    }

    override fun resumeTimer(value: Sleep, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = resumeTimer(value)
            mainThread { completion(sleep) }
        }
    }

    override fun endTimer(value: Sleep, completion: (Sleep?) -> Unit) {
        CoroutineWorker.execute {
            val sleep = endTimer(value)
            mainThread { completion(sleep) }
        }
    }

    /**
     * Reuses get(child), so deleted rows are already gone; the same-day filter runs inside that
     * main-thread callback and compares each dateTime with the local time read when the results
     * arrive.
     */
    override fun usedToday(child: Child, completion: (List<Sleep>) -> Unit) {
        get(child) { records ->
            val time = currentLocalDateTime()
            completion(records.filter { it.dateTime.sameDay(time) })
        }
    }
}
