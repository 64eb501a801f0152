/*
 * Stores and queries a child's teeth records through ToothDao. Each database call runs in a
 * background CoroutineWorker job, and the result reaches the caller on the Android main thread
 * through a Handler on the main looper, frozen first. Deletion only sets a flag, so every
 * per-child query drops rows marked deleted. usedToday builds on get(child), so it keeps that
 * filtering and threading.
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
import com.norleria.imamma.tools.dao.ToothDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toTooth
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Tooth
import com.norleria.imamma.tools.models.business.enums.ToothArchType
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.repositories.TeethRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedTeeth

internal class TeethRepositoryImpl(internal val dao: ToothDao, private val lastUsedTeeth: LastUsedTeeth) : TeethRepository {
    override fun add(value: Tooth, child: Child, completion: (Tooth?) -> Unit) {
        CoroutineWorker.execute {
            val valueID = dao.insert(listOf(value.databaseCreate(child))).firstOrNull()
            // When insert returns no id, completion gets null through the main-thread post.
            if (valueID == null) {
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            // The inserted row is read back, so the caller gets the stored copy rather than the
            // Tooth it passed in.
            val savedValue = dao.get(valueID)?.toTooth()

            Handler(Looper.getMainLooper()).post MT@{
                completion(savedValue.freeze())
            }
        }
    }

    override fun edit(value: Tooth, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Only these fields are copied from the Tooth, and updatedDateTime is set to the
            // current UTC seconds. If no row has this localID, nothing is updated, but completion
            // is still posted.
            dao.get(value.localID)?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.dateTime.secondsUtc(),
                type = value.type.value(),
                position = value.position.value(),
                notes = value.notes
            )?.let {
                dao.update(listOf(it))
            }

            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    /**
     * Callers that don't need to know when the write finishes get an empty completion.
     */
    override fun edit(value: Tooth) {
        edit(value) { }
    }

    override fun delete(value: Tooth, completion: () -> Unit) {
        CoroutineWorker.execute {
            // This is a soft delete: the row stays, but get(child), lastUsedN and teethByType skip
            // it. get(valueID) does not check the flag and still returns it.
            dao.get(value.localID)?.copy(
                deleted = true
            )?.let { dao.update(listOf(it)) }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun delete(value: Tooth) {
        delete(value) {}
    }

    override fun get(valueID: Long, completion: (Tooth?) -> Unit) {
        CoroutineWorker.execute {
            val request = dao.get(valueID)?.toTooth()
            Handler(Looper.getMainLooper()).post MT@{
                completion(request.freeze())
            }
        }
    }

    override fun get(child: Child, completion: (List<Tooth>) -> Unit) {
        CoroutineWorker.execute {
            val request = dao.getByChild(child.localID).filter { !it.deleted }.map { it.toTooth() }

            Handler(Looper.getMainLooper()).post MT@{
                completion(request.freeze())
            }
        }
    }

    override fun lastUsed(child: Child, completion: (Tooth?) -> Unit) {
        CoroutineWorker.execute {
            // The choice of tooth is left to lastUsedTeeth, and the row it returns is mapped to a
            // Tooth here.
            val request = lastUsedTeeth.lastUsed(child)?.toTooth()

            Handler(Looper.getMainLooper()).post MT@{
                completion(request.freeze())
            }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Tooth>) -> Unit) {
        CoroutineWorker.execute {
            // For example, with five undeleted rows and numberOfResults 3, this returns the three
            // most recently updated. If n exceeds the row count, all rows come back, and zero
            // gives an empty list.
            val request = dao.getByChild(child.localID).filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }.take(numberOfResults).map { it.toTooth() }

            Handler(Looper.getMainLooper()).post MT@{
                completion(request.freeze())
            }
        }
    }

    override fun teethByType(child: Child, type: ToothArchType, completion: (List<Tooth>) -> Unit) {
        CoroutineWorker.execute {
            val request = dao.getByChild(child.localID).filter { !it.deleted }.filter { it.type ==
                    type.value() }.map { it.toTooth() }

            Handler(Looper.getMainLooper()).post MT@{
                completion(request.freeze())
            }
        }
    }

    override fun usedToday(child: Child, completion: (List<Tooth>) -> Unit) {
        get(child) { _teeth ->
            val now = currentLocalDateTime()
            completion(_teeth.filter { it.dateTime.sameDay(now) })
        }
    }
}
