/*
 * Stores and reads weight records through generated SQL queries, wrapping each call in a suspend
 * function that runs the query on the calling thread and resumes at once with its result. Batch
 * inserts, updates and deletes each run inside one transaction.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.WeightQueries
import com.norleria.imamma.tools.dao.WeightDao
import com.norleria.imamma.tools.mappers.database.toDatabaseWeight
import com.norleria.imamma.tools.models.database.DatabaseWeight
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WeightDaoImpl(
    private val queries: WeightQueries
) : WeightDao {
    /**
     * Each row id comes from lastInsertRowId read right after its own insert, so the returned ids
     * follow input order; for example, two records give two ids, and an empty list gives an empty
     * list.
     */
    override suspend fun insert(record: List<DatabaseWeight>): List<Long> = suspendCoroutine { continuation ->
        val ids = queries.transactionWithResult<List<Long>> {
            record.map {id ->
                queries.insertWeight(id.serverId, id.updatedDateTime, id.deleted, id.createdDateTime, id.dateTime, id.amount, id.notes, id.parentId)
                queries.lastInsertRowId().executeAsOne()
            }
        }
        continuation.resume(ids)
    }

    override suspend fun update(record: List<DatabaseWeight>) = suspendCoroutine<Unit> { continuation ->
        queries.transaction {
            // Rows are matched by localId, while serverId is written as an ordinary column value.
            record.forEach {id ->
                queries.updateWeight(id.serverId, id.updatedDateTime, id.deleted, id.createdDateTime, id.dateTime, id.amount, id.notes, id.localId)
            }
        }
        continuation.resume(Unit)
    }

    /**
     * Resumes with null when no row has this id.
     */
    override suspend fun get(recordId: Long): DatabaseWeight? = suspendCoroutine { continuation ->
        continuation.resume(queries.getWeight(recordId).executeAsOneOrNull()?.toDatabaseWeight())
    }

    override suspend fun getAll(): List<DatabaseWeight> = suspendCoroutine { continuation ->
        continuation.resume(queries.getAllWeights().executeAsList().map { it.toDatabaseWeight() })
    }

    /**
     * Sync reads every record, with no filtering here.
     */
    override suspend fun getAllForSync(): List<DatabaseWeight> = getAll()

    override suspend fun delete(recordId: List<Long>) = suspendCoroutine<Unit> { continuation ->
        queries.transaction {
            recordId.forEach {
                queries.deleteWeight(it)
            }
        }
        continuation.resume(Unit)
    }

    override suspend fun deleteAll() = suspendCoroutine<Unit> { continuation ->
        queries.deleteAllWeights()
        continuation.resume(Unit)
    }

    override suspend fun getByChild(childId: Long): List<DatabaseWeight> = suspendCoroutine { continuation ->
        continuation.resume(queries.getWeightsByChild(childId).executeAsList().map { it.toDatabaseWeight() })
    }
}
