/*
 * Stores and reads a child's height records through the DAO, running each DAO call inside
 * CoroutineWorker.execute and handing the result to a completion through mainThread. Rows are
 * mapped to Height with toHeight and frozen before delivery so they can be shared across threads.
 * Edit and delete re-read the stored row by localID and write back a copy, so fields not named in
 * the copy keep their stored values. Queries by child skip rows flagged deleted, and usedToday
 * reuses get(child) instead of querying the DAO itself.
 */
package com.norleria.imamma.tools.repositories.impls

import android.os.Handler
import android.os.Looper

import co.touchlab.stately.freeze

import com.autodesk.coroutineworker.CoroutineWorker
import com.norleria.core.threading.mainThread
import com.norleria.core.utils.time.currentLocalDateTime
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.sameDay
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.dao.HeightDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toHeight
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Height
import com.norleria.imamma.tools.models.database.DatabaseHeight
import com.norleria.imamma.tools.repositories.HeightsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedHeights

class HeightsRepositoryImpl(
    private val dao: HeightDao,
    override val lastUsedHeights: LastUsedHeights
) : HeightsRepository {

    override fun add(
        value: Height,
        child: Child,
        completion: (Height?) -> Unit
    ) {
        CoroutineWorker.execute {
            val database = value.databaseCreate(child)
            // insert takes a list and returns ids, so an empty result ends the work early with a
            // null completion.
            val id = dao.insert(listOf(database)).firstOrNull() ?: run {
                mainThread { completion(null) }
                return@execute
            }

            // The row is read back after insert so the caller gets what the database stored,
            // including its id; a missing row also yields null.
            val record = dao.get(id)?.let { it.toHeight() }
            mainThread {
                completion(record.freeze())
            }
        }
    }

    override fun edit(value: Height, completion: () -> Unit) {
        CoroutineWorker.execute {
            val original = dao.get(value.localID)
            // Setting updatedDateTime to now means lastUsedN, which sorts on it, ranks an edited
            // record ahead of older ones.
            val edited = original?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.dateTime.secondsUtc(),
                amount = value.amount,
                notes = value.notes
            )

            // The completion runs even when the record no longer exists
            if (edited != null) {
                dao.update(listOf(edited))
            }
            mainThread(completion)
        }
    }

    /**
     * Overload without a callback; it forwards an empty completion.
     */
    override fun edit(value: Height) {
        edit(value) {}
    }

    override fun delete(value: Height, completion: () -> Unit) {
        CoroutineWorker.execute {
            val original = dao.get(value.localID)
            val deleted = original?.copy(deleted = true)

            // Soft delete: the record is only flagged as deleted
            if (deleted != null) {
                dao.update(listOf(deleted))
            }
            mainThread(completion)
        }
    }

    override fun delete(value: Height) {
        delete(value) {}
    }

    override fun get(valueID: Long, completion: (Height?) -> Unit) {
        CoroutineWorker.execute {
            val record = dao.get(valueID)?.let { it.toHeight() }

            mainThread {
                completion(record.freeze())
            }
        }
    }

    override fun get(
        child: Child,
        completion: (List<Height>) -> Unit
    ) {
        CoroutineWorker.execute {
            val records = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .map { it.toHeight() }

            mainThread {
                completion(records.freeze())
            }
        }
    }

    override fun lastUsed(child: Child, completion: (Height?) -> Unit) {
        CoroutineWorker.execute {
            val record = lastUsedHeights.lastUsed(child)?.let { it.toHeight() }

            mainThread {
                completion(record.freeze())
            }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Height>) -> Unit) {
        CoroutineWorker.execute {
            // Example: with undeleted rows updated at 10, 40, 20, 30 and 50 and numberOfResults 2,
            // the result holds the rows updated at 50 and then 40.
            val records = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)
                .map { it.toHeight() }

            mainThread {
                completion(records.freeze())
            }
        }
    }

    override fun usedToday(child: Child, completion: (List<Height>) -> Unit) {
        get(child) {
            // This runs inside get's completion, so today is read only after the fetch; each
            // record's dateTime is matched against it with sameDay.
            val today = currentLocalDateTime()
            val usedToday = it.filter { prev ->
                prev.dateTime.sameDay(today)
            }

            completion(usedToday)
        }
    }
}
