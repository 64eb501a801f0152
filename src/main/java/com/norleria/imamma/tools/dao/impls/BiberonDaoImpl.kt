/*
 * Reads and writes DatabaseBiberon records through the SQLDelight BiberonQueries and maps result
 * rows back with toDatabaseBiberon. Each batch write runs inside one transaction, so a list is
 * applied wholly or not at all.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.BiberonQueries
import com.norleria.imamma.tools.dao.BiberonDao
import com.norleria.imamma.tools.mappers.database.toDatabaseBiberon
import com.norleria.imamma.tools.models.database.DatabaseBiberon

internal class BiberonDaoImpl(
    private val queries: BiberonQueries
) : BiberonDao {
    override suspend fun insert(record: List<DatabaseBiberon>): List<Long> {
        return queries.transactionWithResult {
            record.map {
                with(it) {
                    queries.insertBiberon(serverId, updatedDateTime, deleted, createdDateTime, dateTime,
                        amount, notes, parentId)
                }
                // The row id is read straight after each insert inside the same transaction, so
                // the returned ids follow input order: two records give two ids, in order.
                queries.lastInsertRowId().executeAsOne()
            }
        }
    }

    override suspend fun update(record: List<DatabaseBiberon>) {
        queries.transaction {
            record.forEach {
                with(it) {
                    // Rows are matched by localId, which is passed only as the key and never
                    // overwritten.
                    queries.updateBiberon(serverId, updatedDateTime, deleted, createdDateTime, dateTime,
                        amount, notes, localId)
                }
            }
        }
    }

    override suspend fun get(recordId: Long): DatabaseBiberon? =
        queries.getBiberon(recordId).executeAsOneOrNull()?.toDatabaseBiberon()

    override suspend fun getAll(): List<DatabaseBiberon> =
        queries.getAllBiberons().executeAsList().map { it.toDatabaseBiberon() }

    /**
     * Returns the same full list as getAll, with no extra filter applied here.
     */
    override suspend fun getAllForSync(): List<DatabaseBiberon> = getAll()

    override suspend fun delete(recordId: List<Long>) {
        queries.transaction {
            recordId.forEach {
                queries.deleteBiberon(it)
            }
        }
    }

    override suspend fun deleteAll() {
        queries.deleteAllBiberons()
    }

    override suspend fun getByChild(childId: Long): List<DatabaseBiberon> =
        queries.getBiberonsByChild(childId).executeAsList().map { it.toDatabaseBiberon() }
}
