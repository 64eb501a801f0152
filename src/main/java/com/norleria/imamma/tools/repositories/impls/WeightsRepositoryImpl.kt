/*
 * Stores, edits, soft-deletes and reads a child's weight records through a WeightDao. Each
 * database call runs as a CoroutineWorker background task. Results are frozen and posted to the
 * Android main thread through a Handler on the main Looper. Deleting only sets a deleted flag, and
 * the per-child reads drop those rows. usedToday builds on get(child), so it filters a list that
 * has already reached the main thread.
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
import com.norleria.imamma.tools.dao.WeightDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toWeight
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Weight
import com.norleria.imamma.tools.repositories.WeightsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedWeights

class WeightsRepositoryImpl(
    private val dao: WeightDao,
    override val lastUsedWeights: LastUsedWeights
) : WeightsRepository {

    override fun add(value: Weight, child: Child, completion: (Weight?) -> Unit) {
        CoroutineWorker.execute {
            val databaseRecord = value.databaseCreate(child)
            val inserted = dao.insert(listOf(databaseRecord))
            val insertedID = inserted.firstOrNull()
            if (insertedID == null) {
                // Nothing was inserted: report it on the main thread
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            // Reads the stored row back by the ID that insert returned, so the caller gets the
            // database's version rather than the input value; the result is null if that row is
            // not found.
            val result = dao.get(insertedID)?.toWeight()
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    override fun edit(
        value: Weight,
        completion: () -> Unit
    ) {
        CoroutineWorker.execute {
            // Only the timestamp, amount, notes and updatedDateTime fields change, and every other
            // field is kept from the stored row; when no row matches localID nothing is updated,
            // but completion is still posted.
            val databaseRecord = dao.get(value.localID)?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.dateTime.secondsUtc(),
                amount = value.amount,
                notes = value.notes
            )
            databaseRecord?.let { dao.update(listOf(it)) }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun edit(value: Weight) {
        // Fire-and-forget form: the update still runs on the worker and posts an empty callback.
        edit(value) {}
    }

    override fun delete(
        value: Weight,
        completion: () -> Unit
    ) {
        CoroutineWorker.execute {
            // Soft delete: the row stays in the table, so get(valueID) still returns it because
            // that path does not check the deleted flag.
            val databaseRecord = dao.get(value.localID)?.copy(deleted = true)
            databaseRecord?.let { dao.update(listOf(it)) }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun delete(value: Weight) {
        delete(value) {}
    }

    override fun get(valueID: Long, completion: (Weight?) -> Unit) {
        CoroutineWorker.execute {
            val result = dao.get(valueID)?.toWeight()
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    override fun get(child: Child, completion: (List<Weight>) -> Unit) {
        CoroutineWorker.execute {
            val result = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .map { it.toWeight() }
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    override fun lastUsed(child: Child, completion: (Weight?) -> Unit) {
        CoroutineWorker.execute {
            // The choice of record is left to LastUsedWeights; this method only maps the result
            // and posts it.
            val result = lastUsedWeights.lastUsed(child)?.toWeight()
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Weight>) -> Unit) {
        CoroutineWorker.execute {
            // Live rows are ordered newest updatedDateTime first and then trimmed; for example,
            // five live rows with numberOfResults 3 yield the three most recently updated.
            val result = dao.getByChild(child.localID)
                .filter { !it.deleted }
                .sortedByDescending { it.updatedDateTime }
                .take(numberOfResults)
                .map { it.toWeight() }
            Handler(Looper.getMainLooper()).post { completion(result.freeze()) }
        }
    }

    /**
     * The day check runs in the main-thread callback against the current local time at that
     * moment, so only records on the same calendar day as now are kept.
     */
    override fun usedToday(child: Child, completion: (List<Weight>) -> Unit) {
        get(child) { records ->
            val time = currentLocalDateTime()
            completion(
                records.filter { it.dateTime.sameDay(time) }
            )
        }
    }
}
