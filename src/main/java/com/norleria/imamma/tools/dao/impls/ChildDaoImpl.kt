/*
 * Stores and reads child records in a SQLDelight database, converting generated rows to
 * DatabaseChild on every read. Each suspend method runs its query directly inside suspendCoroutine
 * and resumes at once, so the work happens on the caller's thread. Multi-row writes are wrapped in
 * a single transaction, and an exception thrown by a query reaches the caller. getAllFlow is the
 * reactive counterpart of getAll.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.ChildQueries
import com.norleria.imamma.tools.dao.ChildDao
import com.norleria.imamma.tools.mappers.database.toDatabaseChild
import com.norleria.imamma.tools.models.database.DatabaseChild
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ChildDaoImpl(
    private val queries: ChildQueries
) : ChildDao {
    /**
     * asFlow re-runs getAllChild and emits a new mapped list whenever the queries notify a change
     * to its tables, starting with the current contents.
     */
    override val getAllFlow: Flow<List<DatabaseChild>> =
        queries.getAllChild().asFlow().mapToList().map { list -> list.map { it.toDatabaseChild() } }

    override suspend fun insert(record: List<DatabaseChild>): List<Long> {
        // Because resume is called synchronously within the block, no real suspension happens.
        return suspendCoroutine { continuation ->
            val ids = queries.transactionWithResult<List<Long>> {
                // The ids come back in the same order as the input, and an empty input gives an
                // empty list.
                record.map {
                    queries.insertChild(
                        server_id = it.serverId,
                        updated_date_time = it.updatedDateTime,
                        deleted = it.deleted,
                        created_date_time = it.createdDateTime,
                        name = it.name,
                        birth_date_time = it.birthDateTime,
                        gender = it.gender,
                        birth_weight = it.birthWeight,
                        birth_height = it.birthHeight,
                        image = it.image,
                        pregnancy_id = it.serverPregnancyId,
                        local_pregnancy_id = it.localPregnancyId
                    )
                    // This is read right after each insert and within the same transaction, so it
                    // returns the id of the row just written.
                    queries.lastInsertRowId().executeAsOne()
                }
            }
            continuation.resume(ids)
        }
    }

    override suspend fun update(record: List<DatabaseChild>) {
        suspendCoroutine<Unit> { continuation ->
            queries.transaction {
                record.forEach {
                    queries.updateChild(
                        serverId = it.serverId,
                        updatedDateTime = it.updatedDateTime,
                        deleted = it.deleted,
                        createdDateTime = it.createdDateTime,
                        name = it.name,
                        birthDateTime = it.birthDateTime,
                        gender = it.gender,
                        birthWeight = it.birthWeight,
                        birthHeight = it.birthHeight,
                        image = it.image,
                        pregnancyId = it.serverPregnancyId,
                        local_pregnancy_id = it.localPregnancyId,
                        localId = it.localId
                    )
                }
            }
            continuation.resume(Unit)
        }
    }

    /**
     * This returns null when no row matches, and executeAsOneOrNull throws if more than one row
     * matches.
     */
    override suspend fun get(recordId: Long): DatabaseChild? {
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getChild(recordId).executeAsOneOrNull()?.toDatabaseChild())
        }
    }

    /**
     * The result holds only the rows the query finds, so it can be shorter than recordIds.
     */
    override suspend fun getList(recordIds: List<Long>): List<DatabaseChild> {
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getChildList(recordIds).executeAsList().map { it.toDatabaseChild() })
        }
    }

    override suspend fun getAll(): List<DatabaseChild> {
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getAllChild().executeAsList().map { it.toDatabaseChild() })
        }
    }

    /**
     * This returns exactly what getAll returns, with no extra filtering.
     */
    override suspend fun getAllForSync(): List<DatabaseChild> {
        return getAll()
    }

    override suspend fun delete(recordId: List<Long>) {
        suspendCoroutine<Unit> { continuation ->
            queries.transaction { recordId.forEach { queries.deleteChild(it) } }
            continuation.resume(Unit)
        }
    }

    override suspend fun deleteAll() {
        // This is a single statement, so it needs no transaction.
        suspendCoroutine<Unit> { continuation ->
            queries.deleteAllChild()
            continuation.resume(Unit)
        }
    }
}
