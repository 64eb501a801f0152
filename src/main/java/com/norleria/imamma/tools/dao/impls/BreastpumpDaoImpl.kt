/*
 * Stores and reads breastpump records through generated SQL queries, and turns each query row into
 * a DatabaseBreastpump with toDatabaseBreastpump. Every suspend method runs its query
 * synchronously inside suspendCoroutine and resumes at once. The work therefore happens on
 * whatever thread the caller's coroutine is using. Batch inserts, updates and deletes are wrapped
 * in a transaction, so a whole list is applied together or not at all.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.BreastpumpQueries
import com.norleria.imamma.tools.dao.BreastpumpDao
import com.norleria.imamma.tools.mappers.database.toDatabaseBreastpump
import com.norleria.imamma.tools.models.database.DatabaseBreastpump
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BreastpumpDaoImpl(
    private val queries: BreastpumpQueries
) : BreastpumpDao {

    override suspend fun getByChild(
        childId: Long
    ) : List<DatabaseBreastpump> = suspendCoroutine { continuation ->
        continuation.resume(
            queries.getByChild(childId)
                .executeAsList()
                .map { it.toDatabaseBreastpump() }
        )
    }

    override suspend fun insert(
        record: List<DatabaseBreastpump>
    ) :  List<Long> = suspendCoroutine { continuation ->
        val ids = queries.transactionWithResult<List<Long>> {
            // Each insert is paired with its own lastInsertRowId read, so the ids come back in
            // input order: three records yield three ids in that order, and an empty list yields
            // an empty list.
            record.map { item ->
                queries.insertBreastpump(
                    child_id = item.parentId,
                    server_id = item.serverId,
                    updated_date_time = item.updatedDateTime,
                    deleted = item.deleted,
                    created_date_time = item.createdDateTime,
                    date_time = item.dateTime,
                    amount = item.amount,
                    breast = item.breast,
                    notes = item.notes
                )
                // lastInsertRowId reports the row just inserted, so it must run straight after
                // insertBreastpump and before the next item is inserted.
                queries.lastInsertRowId().executeAsOne()
            }
        }
        continuation.resume(ids)
    }

    override suspend fun get(
        recordId: Long
    ) : DatabaseBreastpump? = suspendCoroutine { continuation ->
        continuation.resume(
            queries.getBreastpump(recordId)
                .executeAsOneOrNull()
                ?.toDatabaseBreastpump()
        )
    }

    override suspend fun getAll(
    ) : List<DatabaseBreastpump> = suspendCoroutine { continuation ->
        continuation.resume(
            queries.getAllBreastpumps()
                .executeAsList()
                .map { it.toDatabaseBreastpump() }
        )
    }

    /**
     * Delegates to getAll, so the sync path sees exactly the rows getAll returns.
     */
    override suspend fun getAllForSync(
    ) : List<DatabaseBreastpump> = getAll()

    override suspend fun update(
        record: List<DatabaseBreastpump>
    ) = suspendCoroutine<Unit> { continuation ->
        queries.transaction {
            // Rows are matched by localId, and parentId is not passed, so an update never changes
            // a record's parent.
            record.forEach { feeding ->
                queries.updateBreastpump(
                    serverId = feeding.serverId,
                    updatedDateTime = feeding.updatedDateTime,
                    deleted = feeding.deleted,
                    createdDateTime = feeding.createdDateTime,
                    dateTime = feeding.dateTime,
                    amount = feeding.amount,
                    breast = feeding.breast,
                    notes = feeding.notes,
                    localId = feeding.localId
                )
            }
        }
        continuation.resume(Unit)
    }

    override suspend fun delete(
        recordId: List<Long>
    ) = suspendCoroutine<Unit> { continuation ->
        queries.transaction {
            // All deletions share one transaction; an empty list deletes nothing.
            recordId.forEach { id ->
                queries.deleteBreastpump(id)
            }
        }
        continuation.resume(Unit)
    }

    override suspend fun deleteAll(
    ) = suspendCoroutine<Unit> { continuation ->
        queries.deleteAllBreastpump()
        continuation.resume(Unit)
    }
}
