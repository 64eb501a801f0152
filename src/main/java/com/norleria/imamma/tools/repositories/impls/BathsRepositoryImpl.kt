/*
 * Saves, edits, soft-deletes and reads a child's bath records through a BathDao, running each
 * database call inside CoroutineWorker.execute and posting the completion onto the main looper.
 * Deletion only sets a deleted flag, so the child list queries filter those rows out. Edits
 * refresh updatedDateTime, which is what orders lastUsedN. Overloads without a completion pass an
 * empty lambda, and usedToday narrows the child list to one day.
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
import com.norleria.imamma.tools.dao.BathDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toBath
import com.norleria.imamma.tools.models.business.Bath
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.value as bathTypeValue
import com.norleria.imamma.tools.repositories.BathsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedBaths

internal class BathsRepositoryImpl(
    private val dao: BathDao,
    private val lastUsedBaths: LastUsedBaths
) : BathsRepository {
    override fun add(value: Bath, child: Child, completion: (Bath?) -> Unit) {
        CoroutineWorker.execute {
            // Inserts a one-element list and takes the first returned id; if that list is empty,
            // nothing was stored and completion gets null.
            val created = dao.insert(
                listOf(
                    value.databaseCreate(child)
                )
            ).firstOrNull()
            if (created == null) {
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            // Reads the row back by its new id, so the caller receives the stored record rather
            // than its own input.
            val addedValue = dao.get(created)?.toBath()
            Handler(Looper.getMainLooper()).post { completion(addedValue.freeze()) }
        }
    }

    override fun edit(value: Bath, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Only dateTime, type and notes come from the input. The other columns keep their
            // stored values. A missing localID updates nothing, yet completion still runs.
            dao.get(value.localID)?.let {
                dao.update(
                    listOf(
                        it.copy(
                            updatedDateTime = currentTimeSecondsUtc(),
                            dateTime = value.dateTime.secondsUtc(),
                            type = value.type.bathTypeValue(),
                            notes = value.notes
                        )
                    )
                )
            }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun edit(value: Bath) {
        edit(value) {}
    }

    override fun delete(value: Bath, completion: () -> Unit) {
        CoroutineWorker.execute {
            // The row stays with deleted set; get(child) and lastUsedN skip it, but get(valueID)
            // still returns it.
            dao.get(value.localID)?.let {
                dao.update(
                    listOf(it.copy(deleted = true))
                )
            }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun delete(value: Bath) {
        delete(value) {}
    }

    override fun get(valueID: Long, completion: (Bath?) -> Unit) {
        CoroutineWorker.execute {
            val result = dao.get(valueID)?.toBath()
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    override fun get(child: Child, completion: (List<Bath>) -> Unit) {
        CoroutineWorker.execute {
            val values = dao.getByChild(child.localID).filterNot { it.deleted }.map { it.toBath() }
            Handler(Looper.getMainLooper()).post {
                completion(values.freeze())
            }
        }
    }

    override fun lastUsed(child: Child, completion: (Bath?) -> Unit) {
        CoroutineWorker.execute {
            val result = lastUsedBaths.lastUsed(child)?.toBath()
            Handler(Looper.getMainLooper()).post {
                completion(result.freeze())
            }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Bath>) -> Unit) {
        CoroutineWorker.execute {
            // Example: live records updated at 10, 40, 20, 50 and 30 with numberOfResults 2 yield
            // those at 50 and 40. A negative count makes take throw.
            val values = dao.getByChild(child.localID).filterNot { it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)
                .map { it.toBath() }
            Handler(Looper.getMainLooper()).post {
                completion(values.freeze())
            }
        }
    }

    override fun usedToday(child: Child, completion: (List<Bath>) -> Unit) {
        get(child) { records ->
            val time = currentLocalDateTime()
            completion(records.filter { it.dateTime.sameDay(time) })
        }
    }
}
