/*
 * Stores and reads diaper records through the SQLDelight-generated DiaperQueries, converting
 * between rows and DatabaseDiaper. Batch writes run inside one transaction, so a batch is applied
 * as a whole. Reads map each row with toDatabaseDiaper.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.DiaperQueries
import com.norleria.imamma.tools.dao.DiaperDao
import com.norleria.imamma.tools.mappers.database.toDatabaseDiaper
import com.norleria.imamma.tools.models.database.DatabaseDiaper

class DiaperDaoImpl(
    private val queries: DiaperQueries,
) : DiaperDao {
    /**
     * Inserts each record and reads its row id in the same transaction, so the returned ids follow
     * the input order. For example, two records give two ids in that order, and an empty list
     * gives an empty list.
     */
    override suspend fun insert(record: List<DatabaseDiaper>): List<Long> {
        return queries.transactionWithResult {
            record.map { diaper ->
                queries.insertDiaper(
                    child_id = diaper.parentId,
                    server_id = diaper.serverId,
                    updated_date_time = diaper.updatedDateTime,
                    deleted = diaper.deleted,
                    created_date_time = diaper.createdDateTime,
                    date_time = diaper.dateTime,
                    type = diaper.type,
                    notes = diaper.notes,
                )
                // The last-insert row id only reflects the most recent insert, so it must be read
                // right after each insert and before the next one.
                queries.lastInsertRowId().executeAsOne()
            }
        }
    }

    /**
     * Rows are matched by localId. parentId is not written, so an update cannot move a record to
     * another child.
     */
    override suspend fun update(record: List<DatabaseDiaper>) {
        queries.transaction {
            record.forEach { diaper ->
                queries.updateDiaper(
                    serverId = diaper.serverId,
                    updatedDateTime = diaper.updatedDateTime,
                    deleted = diaper.deleted,
                    createdDateTime = diaper.createdDateTime,
                    dateTime = diaper.dateTime,
                    type = diaper.type,
                    notes = diaper.notes,
                    localId = diaper.localId,
                )
            }
        }
    }

    override suspend fun get(recordId: Long): DatabaseDiaper? {
        // Returns null when no row has this id.
        return queries.getDiaper(recordId).executeAsOneOrNull()?.toDatabaseDiaper()
    }

    override suspend fun getAll(): List<DatabaseDiaper> {
        return queries.getAllDiapers()
            .executeAsList()
            .map { it.toDatabaseDiaper() }
    }

    /**
     * Returns the same rows as getAll, with no sync-specific filtering.
     */
    override suspend fun getAllForSync(): List<DatabaseDiaper> {
        return getAll()
    }

    /**
     * All deletes share one transaction.
     */
    override suspend fun delete(recordId: List<Long>) {
        queries.transaction {
            recordId.forEach { queries.deleteDiaper(it) }
        }
    }

    override suspend fun getByChild(childId: Long): List<DatabaseDiaper> {
        return queries.getByChild(childId)
            .executeAsList()
            .map { it.toDatabaseDiaper() }
    }

    override suspend fun deleteAll() {
        queries.deleteAllDiaper()
    }
}
