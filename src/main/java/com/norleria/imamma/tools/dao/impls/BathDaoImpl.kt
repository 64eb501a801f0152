/*
 * Stores bath records through BathQueries and exposes every operation as a suspend function. Each
 * method runs its query synchronously inside suspendCoroutine and resumes at once, so the database
 * work happens on whatever thread the calling coroutine uses. Multi-record writes and deletes each
 * run in a single transaction, so a failure part-way leaves none of that batch applied. Reads
 * convert each row to DatabaseBath with toDatabaseBath.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.BathQueries
import com.norleria.imamma.tools.dao.BathDao
import com.norleria.imamma.tools.mappers.database.toDatabaseBath
import com.norleria.imamma.tools.models.database.DatabaseBath
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BathDaoImpl(
    private val queries: BathQueries
) : BathDao {
    override suspend fun getByChild(childId: Long): List<DatabaseBath> {
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getByChild(childId).executeAsList().map { it.toDatabaseBath() })
        }
    }

    override suspend fun insert(record: List<DatabaseBath>): List<Long> {
        return suspendCoroutine { continuation ->
            // Insert all records atomically and collect the generated row ids
            val ids = queries.transactionWithResult<List<Long>> {
                record.map {
                    queries.insertBath(
                        child_id = it.parentId,
                        server_id = it.serverId,
                        updated_date_time = it.updatedDateTime,
                        deleted = it.deleted,
                        created_date_time = it.createdDateTime,
                        date_time = it.dateTime,
                        type = it.type,
                        notes = it.notes
                    )
                    // Reading the id right after each insert, inside the same transaction, ties it
                    // to that row. The map keeps input order, so ids[i] belongs to record[i], and
                    // an empty input gives an empty list.
                    queries.lastInsertRowId().executeAsOne()
                }
            }
            continuation.resume(ids)
        }
    }

    override suspend fun update(record: List<DatabaseBath>) {
        suspendCoroutine<Unit> { continuation ->
            queries.transaction {
                record.forEach {
                    // Rows are matched by localId, and parentId is not passed, so an update cannot
                    // move a bath to another parent.
                    queries.updateBath(
                        serverId = it.serverId,
                        updatedDateTime = it.updatedDateTime,
                        deleted = it.deleted,
                        createdDateTime = it.createdDateTime,
                        dateTime = it.dateTime,
                        type = it.type,
                        notes = it.notes,
                        localId = it.localId

                    )
                }
            }
            continuation.resume(Unit)
        }
    }

    override suspend fun get(recordId: Long): DatabaseBath? {
        // Resumes with null when no row has that id.
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getBath(recordId).executeAsOneOrNull()?.let { it.toDatabaseBath() })
        }
    }

    override suspend fun getAll(): List<DatabaseBath> {
        return suspendCoroutine { continuation ->
            continuation.resume(queries.getAllBath().executeAsList().map { it.toDatabaseBath() })
        }
    }

    /**
     * Returns exactly what getAll returns, with no extra filtering here.
     */
    override suspend fun getAllForSync(): List<DatabaseBath> = getAll()
    override suspend fun delete(recordId: List<Long>) {
        suspendCoroutine<Unit> { continuation ->
            queries.transaction {
                // All deletions commit together. An empty list runs an empty transaction.
                recordId.forEach { queries.deleteBath(it) }
            }
            continuation.resume(Unit)
        }
    }

    override suspend fun deleteAll() {
        suspendCoroutine<Unit> { continuation ->
            queries.deleteAllBath()
            continuation.resume(Unit)
        }
    }

}
