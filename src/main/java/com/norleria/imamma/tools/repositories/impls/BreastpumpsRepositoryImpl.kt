/*
 * Stores and reads breast-pumping records for a child through a DAO. Every database call runs in a
 * CoroutineWorker background task, and results reach the completion callbacks through posts to the
 * Android main looper. Rows are converted to and from Breastpump models with databaseCreate and
 * toBreastpump, and results are frozen before they cross threads. Deletion only flags a row as
 * deleted, and the list queries skip flagged rows. The overloads without callbacks, and usedToday,
 * are built on the callback versions.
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
import com.norleria.imamma.tools.dao.BreastpumpDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toBreastpump
import com.norleria.imamma.tools.models.business.Breastpump
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.value
import com.norleria.imamma.tools.repositories.BreastpumpsRepository
import com.norleria.imamma.tools.repositories.workers.LastUsedBreastpumps

/**
 * Holds no state of its own besides the DAO and the last-used lookup, so calls from different
 * threads share only what those collaborators share.
 */
class BreastpumpsRepositoryImpl: BreastpumpsRepository{

    private val dao: BreastpumpDao

    private val lastUsedBreastpumps: LastUsedBreastpumps

    constructor(dao: BreastpumpDao, lastUsedBreastpumps: LastUsedBreastpumps){
        this.dao = dao
        this.lastUsedBreastpumps = lastUsedBreastpumps
    }

    override fun add(value: Breastpump, child: Child, completion: (value: Breastpump?) -> Unit) {
        CoroutineWorker.execute {
            val record = value.databaseCreate(child)
            // The DAO returns the ids it created; only the first is used because exactly one
            // record is inserted.
            val id = dao.insert(listOf(record)).firstOrNull()
            if (id == null) {
                // Nothing was inserted: report it on the main thread
                Handler(Looper.getMainLooper()).post { completion(null) }
                return@execute
            }
            var breastpump: Breastpump? = null
            // The inserted row is read back so the caller receives the stored values, including
            // its new local id. If that read finds nothing, the callback still runs with null.
            dao.get(id)?.let{
                breastpump = it.toBreastpump()
            }
            Handler(Looper.getMainLooper()).post {
                completion(breastpump.freeze())
            }
        }
    }

    override fun edit(value: Breastpump, completion: () -> Unit) {
        CoroutineWorker.execute {
            // The existing row is copied so fields that are not edited, such as its owner, stay
            // unchanged. A missing row is silently skipped.
            dao.get(value.localID)?.let {oldRecord ->
                val newRecord = oldRecord.copy(
                    updatedDateTime = currentTimeSecondsUtc(),
                    dateTime = value.dateTime.secondsUtc(),
                    amount = value.amount,
                    breast = value.breast.value(),
                    notes = value.notes
                )
                dao.update(listOf(newRecord))
            }
            // The completion is posted whether or not a row was found and updated.
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun edit(value: Breastpump) {
        edit(value){}
    }

    override fun delete(value: Breastpump, completion: () -> Unit) {
        CoroutineWorker.execute {
            // The row stays in the table with its deleted flag set, so get(child) and lastUsedN
            // stop returning it.
            dao.get(value.localID)?.let { record ->
                dao.update(listOf(record.copy(deleted = true)))
            }
            Handler(Looper.getMainLooper()).post { completion() }
        }
    }

    override fun delete(value: Breastpump) {
        delete(value){}
    }

    override fun get(valueID: Long, completion: (value: Breastpump?) -> Unit) {
        CoroutineWorker.execute {
            // The deleted flag is not checked here, so a record removed by delete is still
            // returned by id.
            val pump = dao.get(valueID)?.toBreastpump()
            Handler(Looper.getMainLooper()).post {
                completion(pump.freeze())
            }
        }
    }

    override fun get(child: Child, completion: (values: List<Breastpump>) -> Unit) {
        CoroutineWorker.execute {
            // Deleted rows are dropped before mapping, so the list holds only live records.
            val values = dao.getByChild(child.localID).filter { !it.deleted }.map { it.toBreastpump() }
            Handler(Looper.getMainLooper()).post {
                completion(values.freeze())
            }
        }
    }

    override fun lastUsed(child: Child, completion: (value: Breastpump?) -> Unit) {
        CoroutineWorker.execute {
            // The choice of record is left entirely to LastUsedBreastpumps; this method only maps
            // and delivers it.
            val pump = lastUsedBreastpumps.lastUsed(child)?.toBreastpump()
            Handler(Looper.getMainLooper()).post {
                completion(pump.freeze())
            }
        }
    }

    override fun lastUsedN(
        child: Child,
        numberOfResults: Int,
        completion: (values: List<Breastpump>) -> Unit
    ) {
        CoroutineWorker.execute {
            // Orders by last update time, newest first, then keeps the first N. Update times 100,
            // 300 and 200 with N = 2 give 300 and 200. With N = 0 the list is empty, and a
            // negative N makes take throw.
            val records = dao.getByChild(child.localID).filter { !it.deleted }.sortedByDescending { it.updatedDateTime }.take(numberOfResults).map {
                it.toBreastpump()
            }
            Handler(Looper.getMainLooper()).post {
                completion(records.freeze())
            }
        }
    }

    override fun usedToday(child: Child, completion: (values: List<Breastpump>) -> Unit) {
      get(child){ values ->
          val currentTime = currentLocalDateTime()
          // The filter runs inside get's callback, on the main thread. The current date is read at
          // that moment, when the results arrive, not when the call was made.
          completion(values.filter { it.dateTime.sameDay(currentTime)})
      }
    }
}
