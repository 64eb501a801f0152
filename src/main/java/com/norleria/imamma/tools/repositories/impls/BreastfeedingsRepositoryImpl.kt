/*
 * Stores and reads a child's breastfeeding records through a DAO, converting database rows to
 * business models, and drives a timer for an in-progress feeding. Each callback method runs its
 * work in a CoroutineWorker background job and posts the result to the main looper, so completions
 * arrive on the UI thread. The suspend variants do the same work on the caller's coroutine.
 * Deletion only sets a flag, and the per-child list queries skip flagged rows. Timer state is
 * handled by the injected ToolTimer, while the pending timer is read straight from the DAO.
 */
package com.norleria.imamma.tools.repositories.impls

import android.os.Handler
import android.os.Looper

import co.touchlab.stately.freeze

import com.autodesk.coroutineworker.CoroutineWorker
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.sameDay
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.dao.BreastfeedingDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toBreastfeeding
import com.norleria.imamma.tools.models.business.Breastfeeding
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding
import com.norleria.imamma.tools.repositories.BreastfeedingsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastfeedings
import com.norleria.imamma.tools.repositories.workers.ToolTimer

class BreastfeedingsRepositoryImpl(
    private val dao: BreastfeedingDao,
    private val timer: ToolTimer<DatabaseBreastfeeding, Breastfeeding>,
    private val lastUsedBreastfeedings: LastUsedBreastfeedings
) : BreastfeedingsRepository {

    override fun add(value: Breastfeeding, child: Child, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            // when nothing was inserted, null is posted to the completion on the main thread
            val id = dao.insert(listOf(value.databaseCreate(false, child))).firstOrNull()
            if (id == null) {
                Handler(Looper.getMainLooper()).post(Runnable { completion(null) })
                return@execute
            }
            // If the reload finds no row, null is still posted to the completion on the main
            // thread.
            dao.get(id)?.toBreastfeeding().let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    override fun edit(value: Breastfeeding, completion: () -> Unit) {
        CoroutineWorker.execute {
            // The stored row is reloaded and only the editable fields are replaced.
            // updatedDateTime is stamped with the current UTC seconds, and lastUsedN sorts by that
            // stamp. If no row has this local ID, nothing is written, but the completion is still
            // posted.
            dao.get(value.localID)?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.startDateTime.secondsUtc(),
                duration = value.duration,
                breast = value.breast.value(),
                notes = value.notes
            )?.let {
                dao.update(listOf(it)) // update if needed
            }

            Handler(Looper.getMainLooper()).post(Runnable { completion() })
        }
    }

    /**
     * Fire-and-forget form: the empty lambda discards the completion.
     */
    override fun edit(value: Breastfeeding) = edit(value) {}

    override fun delete(value: Breastfeeding, completion: () -> Unit) {
        CoroutineWorker.execute {
            // The row stays in the table with deleted set. updatedDateTime is not changed here.
            dao.get(value.localID)?.copy(
                deleted = true
            )?.let {
                dao.update(listOf(it))
            }

            Handler(Looper.getMainLooper()).post(Runnable { completion() })
        }
    }

    override fun delete(value: Breastfeeding) = delete(value) {}

    override fun get(valueID: Long, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            // Unlike the per-child queries, this lookup by ID returns a row whether or not its
            // deleted flag is set.
            dao.get(valueID)?.toBreastfeeding().let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    override fun get(child: Child, completion: (List<Breastfeeding>) -> Unit) {
        CoroutineWorker.execute {
            dao
                .getByChild(child.localID)
                .filter { !it.deleted }
                .map { it.toBreastfeeding() }.let {
                    Handler(Looper.getMainLooper()).post(Runnable {
                        completion(it.freeze())
                    })
                }
        }
    }

    /**
     * The filtering runs inside get's completion, so it happens on the main thread after the
     * background read. Records are kept when their dateTime falls on the same day as the local
     * time taken at that moment.
     */
    override fun usedToday(child: Child, completion: (List<Breastfeeding>) -> Unit) = get(child) { records ->
        val time = currentLocalDateTime()
        completion(records.filter { it.dateTime.sameDay(time) })
    }

    override fun lastUsed(child: Child, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            // Which record counts as last used is decided by LastUsedBreastfeedings. A null from
            // it reaches the completion as null.
            lastUsedBreastfeedings.lastUsed(child)?.toBreastfeeding().let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Breastfeeding>) -> Unit) {
        CoroutineWorker.execute {
            // Example: with five live rows and numberOfResults 3, the three with the largest
            // updatedDateTime come back, newest first. A count of 0 yields an empty list, and a
            // negative count makes take throw.
            dao.getByChild(child.localID).filter { !it.deleted }.sortedByDescending {
                it.updatedDateTime // most recently updated items first
            }.take(numberOfResults).map {
                it.toBreastfeeding()
            }.let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    /**
     * The suspend functions call the timer or DAO directly and map any returned database row to
     * the business model, passing null through unchanged.
     */
    override suspend fun durationOf(value: Breastfeeding): Long = timer.currentDuration(value.localID)

    /**
     * The pending record is read from the DAO, not from the timer.
     */
    override suspend fun pendingTimer(child: Child): Breastfeeding? =
        dao.getPendingByChild(child.localID)?.toBreastfeeding()

    /**
     * start needs the child's local ID, pause and resume need only the record's local ID, and end
     * receives the whole value.
     */
    override suspend fun startTimer(value: Breastfeeding, child: Child): Breastfeeding? =
        timer.start(child.localID, value)?.toBreastfeeding()

    override suspend fun pauseTimer(value: Breastfeeding): Breastfeeding? =
        timer.pause(value.localID)?.toBreastfeeding()

    override suspend fun resumeTimer(value: Breastfeeding): Breastfeeding? =
        timer.resume(value.localID)?.toBreastfeeding()

    override suspend fun endTimer(value: Breastfeeding): Breastfeeding? =
        timer.end(value)?.toBreastfeeding()

    /**
     * Each callback wrapper from here on runs its suspend counterpart in a background worker and
     * posts the result, null included, to the main looper.
     */
    override fun durationOf(value: Breastfeeding, completion: (Long) -> Unit) {
        CoroutineWorker.execute {
            durationOf(value).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    override fun pendingTimer(child: Child, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            pendingTimer(child).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it.freeze())
                })
            }
        }
    }

    override fun startTimer(value: Breastfeeding, child: Child, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            startTimer(value, child).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it)
                })
            }
        }
    }

    override fun pauseTimer(value: Breastfeeding, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            pauseTimer(value).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it)
                })
            }
        }
    }

    override fun resumeTimer(value: Breastfeeding, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            resumeTimer(value).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it)
                })
            }
        }
    }

    override fun endTimer(value: Breastfeeding, completion: (Breastfeeding?) -> Unit) {
        CoroutineWorker.execute {
            endTimer(value).let {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(it)
                })
            }
        }
    }

}
