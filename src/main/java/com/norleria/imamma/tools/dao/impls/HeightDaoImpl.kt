/*
 * Stores height records through the generated SQLDelight HeightQueries, and every read maps its
 * rows to DatabaseHeight with toDatabaseHeight. Batch writes run inside one transaction each, so a
 * failure rolls back the whole list. Reads and deleteAll issue single queries. The class keeps no
 * state beyond queries, so calls need no particular order.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.HeightQueries
import com.norleria.imamma.tools.dao.HeightDao
import com.norleria.imamma.tools.mappers.database.toDatabaseHeight
import com.norleria.imamma.tools.models.database.DatabaseHeight

class HeightDaoImpl(val queries : HeightQueries) : HeightDao {
    override suspend fun insert(record: List<DatabaseHeight>): List<Long> {
        // The returned ids follow the input order, one per record, and an empty list returns an
        // empty list.
        val ids = queries.transactionWithResult{
            val list = mutableListOf<Long>()
            record.forEach {
                queries.insertHeight(
                        server_id = it.serverId,
                        updated_date_time = it.updatedDateTime,
                        deleted =  it.deleted,
                        created_date_time = it.createdDateTime,
                        date_time = it.dateTime,
                        amount = it.amount,
                        notes = it.notes,
                        child_id = it.parentId
                )
                // lastInsertRowId reports only the latest insert on this connection, so it must be
                // read before the next insertHeight runs.
                list += queries.lastInsertRowId().executeAsOne()
            }
            return@transactionWithResult list
        }

        return ids
    }

    override suspend fun update(record: List<DatabaseHeight>) {
        queries.transaction {
            record.forEach {
                // Rows are matched by localId, and parentId is never written, so an update cannot
                // move a record to another child.
                queries.updateHeight(
                        serverId = it.serverId,
                        updatedDateTime = it.updatedDateTime,
                        deleted =  it.deleted,
                        createdDateTime = it.createdDateTime,
                        dateTime = it.dateTime,
                        amount = it.amount,
                        notes = it.notes,
                        localId = it.localId
                )
            }
        }
    }

    override suspend fun get(recordId: Long): DatabaseHeight? {
        return queries.getHeight(recordId).executeAsOneOrNull()?.toDatabaseHeight()
    }

    override suspend fun getAll(): List<DatabaseHeight> {
        return queries.getAllHeights().executeAsList().map {
            it.toDatabaseHeight()
        }
    }

    override suspend fun getAllForSync(): List<DatabaseHeight> {
        // Returns exactly what getAll returns, with no extra filter.
        return getAll()
    }

    override suspend fun delete(recordId: List<Long>) {
        queries.transaction {
            recordId.forEach {
                queries.deleteHeight(it)
            }
        }
    }

    override suspend fun deleteAll() {
        queries.deleteAllHeight()
    }

    override suspend fun getByChild(childId: Long): List<DatabaseHeight> {
        return queries.getHeightByChild(childId).executeAsList().map {
            it.toDatabaseHeight()
        }
    }
}
