/*
 * Stores and reads a child's diaper records through DiaperDao. Each operation runs its query on a
 * CoroutineWorker background task, then posts the result to the Android main looper through the
 * completion callback, freezing shared results first. Deletion is soft: the row gets a deleted
 * flag, and the child-wide queries filter it out. The overloads without a callback forward an
 * empty completion.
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
import com.norleria.imamma.tools.dao.DiaperDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toDiaper
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.Diaper
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.repositories.DiapersRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedDiapers

class DiapersRepositoryImpl(
    private val dao: DiaperDao,
    private val lastUsedDiapers: LastUsedDiapers
) : DiapersRepository {
    override fun add(
        value: Diaper,
        child: Child,
        completion: (Diaper?) -> Unit
    ) { CoroutineWorker.execute{
        // databaseCreate links the new record to the child before it is inserted.
        val updatedModel = value
            .databaseCreate(child)

        val insertedIDs = dao.insert(listOf(updatedModel))

        // insert takes a list, so the single new row's ID is the first element; an empty result
        // reports null.
        val insertedID = insertedIDs.firstOrNull()

        if (insertedID == null) Handler(Looper.getMainLooper()).post { completion(null) } else {
            // Reading the row back returns it as stored, with its assigned ID, rather than the
            // caller's input.
            val insertedModel = dao.get(insertedID)
            val addedDiaper = insertedModel?.toDiaper()
            
            Handler(Looper.getMainLooper()).post { completion(addedDiaper.freeze()) }
        }
    } }

    override fun edit(value: Diaper, completion: () -> Unit) { CoroutineWorker.execute{
        // Only the date, type, notes and update timestamp change. If no row matches, nothing is
        // written, but completion still runs.
        val databaseModel = dao
            .get(value.localID)
            ?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                dateTime = value.dateTime.secondsUtc(),
                type = value.type.value(),
                notes = value.notes
            )

        if (databaseModel != null)
            dao.update(listOf(databaseModel))

        Handler(Looper.getMainLooper()).post { completion() }
    } }

    override fun edit(value: Diaper) = edit(value) {}

    override fun delete(value: Diaper, completion: () -> Unit) { CoroutineWorker.execute{
        // The row is kept with deleted set, so get(valueID) can still return it while get(child)
        // and lastUsedN skip it.
        val databaseModel = dao
            .get(value.localID)
            ?.copy(
                deleted = true
            )

        if (databaseModel != null)
            dao.update(listOf(databaseModel))

        Handler(Looper.getMainLooper()).post { completion() }
    } }

    override fun delete(value: Diaper) = delete(value) {}

    override fun get(valueID: Long, completion: (Diaper?) -> Unit) { CoroutineWorker.execute{
        val model = dao.get(recordId = valueID)?.toDiaper()

        Handler(Looper.getMainLooper()).post { completion(model.freeze()) }
    } }

    override fun get(child: Child, completion: (List<Diaper>) -> Unit) { CoroutineWorker.execute{
        val models = dao.getByChild(childId = child.localID).filter { !it.deleted }.map { it.toDiaper() }

        Handler(Looper.getMainLooper()).post { completion(models.freeze()) }
    } }

    override fun lastUsed(child: Child, completion: (Diaper?) -> Unit) { CoroutineWorker.execute{
        val diaper = lastUsedDiapers.lastUsed(child)?.toDiaper()

        Handler(Looper.getMainLooper()).post { completion(diaper.freeze()) }
    } }

    override fun lastUsedN(child: Child, numberOfResults: Int, completion: (List<Diaper>) -> Unit) { CoroutineWorker.execute{
        // The most recently updated rows come first. With five live rows and numberOfResults 3,
        // the three newest are returned; 0 gives an empty list.
        val models = dao.getByChild(childId = child.localID)
            .filter { !it.deleted }
            .sortedByDescending { it.updatedDateTime }
            .take(numberOfResults)
            .map { it.toDiaper() }

        Handler(Looper.getMainLooper()).post { completion(models.freeze()) }
    } }

    /**
     * Reuses get(child), so this filter runs inside its main-thread callback and keeps only
     * diapers whose dateTime falls on the current local day.
     */
    override fun usedToday(child: Child, completion: (List<Diaper>) -> Unit) =  get(child){
        val today = currentLocalDateTime()

        completion(it.filter { diaper ->
            diaper.dateTime.sameDay(today)
        }
    )}
}
