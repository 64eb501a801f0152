/*
 * Stores and reads a child's feeding records through BiberonDao, running every database call as a
 * CoroutineWorker background task. Each operation maps between database rows and Biberon values
 * and posts its callback to the main looper, freezing returned values first. Deletion only sets a
 * flag on the row, and the child listings drop flagged rows. The one-argument edit and delete
 * forward to their callback versions with an empty completion, and usedToday reuses get(child) and
 * filters its result.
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
import com.norleria.imamma.tools.dao.BiberonDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toBiberon
import com.norleria.imamma.tools.models.business.Biberon
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.repositories.BiberonsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedBiberons

class BiberonsRepositoryImpl(
    internal val dao: BiberonDao,
    private val lastUsedBiberons: LastUsedBiberons
) : BiberonsRepository {

    /**
     * Inserts one new row built from the value and its child, then reads it back by the returned
     * row ID, so the callback gets the record as the database stores it.
     */
    override fun add(value: Biberon, child: Child, completion: (Biberon?) -> Unit) {
        CoroutineWorker.execute {
            var entity = value.databaseCreate(child)
            val rowIDs = dao.insert(listOf(entity))
            val rowID = rowIDs.firstOrNull()
            // Nothing was inserted: report it on the main thread, without a lookup
            if (rowID == null) {
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            val rawData = dao.get(rowID)
            val biberon = rawData?.toBiberon()

            Handler(Looper.getMainLooper()).post {
                completion(biberon.freeze())
            }
        }
    }

    override fun edit(value: Biberon) {
        edit(value) {}
    }

    /**
     * Reloads the stored row and overwrites only the update stamp, date, amount and notes, keeping
     * its other columns as they were; if no row has the value's localID, nothing is written, but
     * completion still runs on the main thread.
     */
    override fun edit(value: Biberon, completion: () -> Unit) {
        CoroutineWorker.execute {
            val databaseValue = dao.get(value.localID)
            val entityValue = databaseValue?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.dateTime.secondsUtc(),

                amount = value.amount,
                notes = value.notes
            )

            entityValue?.let { dao.update(listOf(it)) }

            Handler(Looper.getMainLooper()).post {
                completion()
            }
        }
    }

    override fun delete(value: Biberon) {
        delete(value) {}
    }

    /**
     * Sets the deleted flag instead of removing the row, so the row stays in the table but
     * get(child) and lastUsedN skip it.
     */
    override fun delete(value: Biberon, completion: () -> Unit) {
        CoroutineWorker.execute {
            val databaseValue = dao.get(value.localID)
            val entityValue = databaseValue?.copy(deleted = true)

            entityValue?.let { dao.update(listOf(it)) }

            Handler(Looper.getMainLooper()).post {
                completion()
            }
        }
    }

    override fun get(valueID: Long, completion: (Biberon?) -> Unit) {
        CoroutineWorker.execute {
            val rawData = dao.get(valueID)
            val biberon = rawData?.toBiberon()

            Handler(Looper.getMainLooper()).post {
                completion(biberon.freeze())
            }
        }
    }

    override fun get(child: Child, completion: (List<Biberon>) -> Unit) {
        CoroutineWorker.execute {
            val rawData = dao.getByChild(child.localID).filter { !it.deleted }
            val biberons = rawData.map { it.toBiberon() }

            Handler(Looper.getMainLooper()).post {
                completion(biberons.freeze())
            }
        }
    }

    /**
     * The choice of record is made entirely by LastUsedBiberons; this method only maps the result
     * and posts it.
     */
    override fun lastUsed(child: Child, completion: (Biberon?) -> Unit) {
        CoroutineWorker.execute {
            val rawData = lastUsedBiberons.lastUsed(child)
            val biberon = rawData?.toBiberon()

            Handler(Looper.getMainLooper()).post {
                completion(biberon.freeze())
            }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Biberon>) -> Unit) {
        CoroutineWorker.execute {
            // Ranks by updatedDateTime, which edit sets to the current time, not by dateTime; with
            // five live rows and numberOfResults 3, the three most recently written rows come
            // back, newest first.
            val rawData = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)

            val biberons = rawData.map { it.toBiberon() }

            Handler(Looper.getMainLooper()).post {
                completion(biberons.freeze())
            }
        }
    }

    /**
     * Filters inside get(child)'s callback, so on the main thread; a record counts when its
     * dateTime falls on the same day as the current local date-time.
     */
    override fun usedToday(child: Child, completion: (List<Biberon>) -> Unit) {
        get(child) {
            val today = currentLocalDateTime()
            completion(it.filter { it.dateTime.sameDay(today) })
        }
    }
}
