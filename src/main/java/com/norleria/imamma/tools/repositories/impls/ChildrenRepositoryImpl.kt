/*
 * Stores and reads Child records through ChildDao, converting between database rows and business
 * Child objects with the mapper functions. Callback-style methods do their database work in a
 * CoroutineWorker background task and then post the completion onto the main looper, passing
 * frozen results. Suspend variants do the work directly in the caller's coroutine. Deletion is
 * soft: rows get a deleted flag, and every read path filters those rows out. The callback edit
 * calls the suspend edit, so both follow one update rule.
 */
package com.norleria.imamma.tools.repositories.impls

import android.os.Handler
import android.os.Looper

import co.touchlab.stately.freeze

import com.autodesk.coroutineworker.CoroutineWorker
import com.norleria.core.utils.time.currentTimeSecondsUtc
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.tools.dao.ChildDao
import com.norleria.imamma.tools.mappers.database.databaseCreate
import com.norleria.imamma.tools.mappers.database.toChild
import com.norleria.imamma.tools.models.business.Child
import com.norleria.imamma.tools.models.business.enums.value as genderValue
import com.norleria.imamma.tools.repositories.ChildrenRepository
import com.norleria.imamma.tools.repositories.workers.UploadChildPicture

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChildrenRepositoryImpl(
    private val childDao: ChildDao,
    private val uploadChildPicture: UploadChildPicture
): ChildrenRepository {
    /**
     * Re-emits whenever the DAO flow emits, dropping soft-deleted rows before mapping.
     */
    override val getAllFlow: Flow<List<Child>> =
        childDao.getAllFlow.map { it.filter { !it.deleted }.map { child -> child.toChild() } }

    override fun add(value: Child, completion: (Child?) -> Unit) {
        CoroutineWorker.execute {
            // Only the first returned id is used because exactly one row is inserted; the row is
            // then reloaded so the returned Child carries the fields the database assigned.
            val id = childDao.insert(listOf(value.databaseCreate())).firstOrNull()
            if (id == null) {
                Handler(Looper.getMainLooper()).post(Runnable {
                    completion(null)
                })
                return@execute
            }
            val child = childDao.get(id)?.toChild()
            Handler(Looper.getMainLooper()).post(Runnable {
                completion(child.freeze())
            })
        }
    }

    override suspend fun addList(value: kotlin.collections.List<Child>): List<Child> {
        // Inserts all rows in one call and reloads them by the returned ids, so the result
        // reflects stored values rather than the input objects.
        return childDao.getList(childDao.insert(value.map { it.databaseCreate() })).map { it.toChild() }
    }

    override fun edit(value: Child, completion: () -> Unit) {
        CoroutineWorker.execute {
            edit(value)
            Handler(Looper.getMainLooper()).post(Runnable {
                completion()
            })
        }
    }

    override suspend fun edit(value: Child) {
        // Writes only to an existing row: if no row has this localID, copy is never reached and
        // nothing is written. Fields not listed here, such as deleted, keep their stored values.
        childDao.get(value.localID)?.copy(
                updatedDateTime = currentTimeSecondsUtc(),
                name = value.name,
                birthDateTime = value.birthDateTime.secondsUtc(),
                gender = value.gender.genderValue(),
                birthWeight = value.birthWeight,
                birthHeight = value.birthHeight,
                image = value.image,
                serverPregnancyId = value.serverPregnancyID,
                localPregnancyId = value.localPregnancyID
        )?.let {
            childDao.update(listOf(it))
        }
    }

    override fun delete(value: Child, completion: () -> Unit) {
        CoroutineWorker.execute {
            // Marks the row deleted instead of removing it, so reads hide it while the row stays
            // in the table; a missing row is skipped, but completion still runs.
            childDao.get(value.localID)?.copy(deleted = true)?.let {
                childDao.update(listOf(it))
            }
            Handler(Looper.getMainLooper()).post(Runnable {
                completion()
            })
        }
    }

    override fun get(completion: (List<Child>) -> Unit) {
        CoroutineWorker.execute {
            val children = childDao.getAll().filter { !it.deleted }.map { kid -> kid.toChild() }
            Handler(Looper.getMainLooper()).post(Runnable {
                completion(children.freeze())
            })
        }
    }

    override suspend fun get(id: Long): Child? {
        // A soft-deleted row yields null, the same as a missing one.
        return childDao.get(id)?.takeIf { !it.deleted }?.toChild()
    }

    override fun getByPregnancy(localPregnancyID: String, serverPregnancyID: Long?, completion: (List<Child>) -> Unit) {
        CoroutineWorker.execute {
            // A row matches on the local pregnancy id, or on the server id only when one is given;
            // for example, with serverPregnancyID null and localPregnancyID "a", only rows whose
            // local id is "a" match.
            val children = childDao.getAll().filter { it.localPregnancyId == localPregnancyID
                    || (serverPregnancyID != null
                    && it.serverPregnancyId == serverPregnancyID)
            }.filter { !it.deleted }.map {
                it.toChild()
            }

            Handler(Looper.getMainLooper()).post(Runnable {
                completion(children.freeze())
            })
        }
    }

    override suspend fun uploadAllPictures() {
        // Soft-deleted rows are included here. Each row with a non-blank image is submitted, and
        // only the values of successful results are kept, so rows whose upload failed are not
        // updated.
        val nullablePictures = childDao.getAll().filter { !it.image.isNullOrBlank() }.mapNotNull {
            val result = uploadChildPicture.submit(it)
            result.takeIf { result.isSuccess }?.value
        }

        childDao.update(nullablePictures)
    }

    override fun detachFromLocalPregnancy(value: Child) {
        CoroutineWorker.execute {
            // Clears both pregnancy links through the suspend edit; unlike the other background
            // calls, no completion is posted.
            edit(value.copy(serverPregnancyID = 0, localPregnancyID = ""))
        }
    }
}
