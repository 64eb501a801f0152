/*
 * Stores and reads sleep records through the SQLDelight-generated SleepQueries. DatabaseSleep
 * models become query parameters on the way in, and rows are mapped back with toDatabaseSleep on
 * the way out. Batch inserts, updates and deletes each run inside one transaction, so a failure
 * partway through rolls back the whole batch. Sync selection is filtered in memory on top of
 * getAll rather than in SQL.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.SleepQueries
import com.norleria.imamma.tools.dao.SleepDao
import com.norleria.imamma.tools.mappers.database.toDatabaseSleep
import com.norleria.imamma.tools.models.database.DatabaseSleep

class SleepDaoImpl(
    private val queries: SleepQueries
) : SleepDao {
    /**
     * Returns one row id per input record, in input order; an empty list writes nothing and gives
     * an empty result.
     */
    override suspend fun insert(record: List<DatabaseSleep>): List<Long> = queries.transactionWithResult {
        return@transactionWithResult record.map {
            queries.insertSleep(
                server_id = it.serverId,
                updated_date_time = it.updatedDateTime,
                deleted = it.deleted,
                created_date_time = it.createdDateTime,
                date_time = it.dateTime,
                end_date_time = it.endDateTime,
                duration = it.duration,
                pending = it.pending,
                last_running_date_time = it.lastRunningDateTime,
                notes = it.notes,
                child_id = it.parentId
            )
            // Read right after each insert, inside the same transaction, so each id pairs with the
            // record just written.
            return@map queries.lastInsertRowId().executeAsOne()
        }
    }

    override suspend fun update(record: List<DatabaseSleep>) = queries.transaction {
        // Rows are matched by localId, and every other listed column is overwritten with the
        // record's values.
        for (it in record) queries.updateSleep(
            serverId = it.serverId,
            updatedDateTime = it.updatedDateTime,
            deleted = it.deleted,
            createdDateTime = it.createdDateTime,
            dateTime = it.dateTime,
            endDateTime = it.endDateTime,
            duration = it.duration,
            pending = it.pending,
            lastRunningDateTime = it.lastRunningDateTime,
            notes = it.notes,
            localId = it.localId
        )
    }

    override suspend fun get(recordId: Long): DatabaseSleep? =
        queries.getSleep(recordId).executeAsOneOrNull()?.toDatabaseSleep()

    override suspend fun getAll(): List<DatabaseSleep> = queries.getAllSleeps()
        .executeAsList()
        .map { it.toDatabaseSleep() }

    /**
     * Keeps only records that are neither pending nor still running; a sleep with pending false
     * but a non-null lastRunningDateTime is left out.
     */
    override suspend fun getAllForSync(): List<DatabaseSleep> = getAll().filter {
        !it.pending && it.lastRunningDateTime == null
    }

    override suspend fun delete(recordId: List<Long>) = queries.transaction {
        for (recordId in recordId) queries.deleteSleep(recordId)
    }

    override suspend fun deleteAll() = queries.deleteAllSleeps()

    override suspend fun getByChild(childId: Long): List<DatabaseSleep> = queries.getSleepsByChild(childId)
        .executeAsList()
        .map { it.toDatabaseSleep() }

    /**
     * executeAsOneOrNull gives null when no row matches and throws if more than one does, so at
     * most one pending sleep per child is expected.
     */
    override suspend fun getPendingByChild(childId: Long): DatabaseSleep? = 
        queries.getPendingSleepByChild(childId).executeAsOneOrNull()?.toDatabaseSleep()
}
