/*
 * Adapts the generated breastfeeding queries to the BreastfeedingDao interface, converting query
 * rows to DatabaseBreastfeeding through toDatabaseBreastfeeding. Batch writes run inside a single
 * transaction, so a batch either commits as a whole or not at all. Sync selection is done in
 * memory on top of getAll rather than by a dedicated query.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.BreastfeedingQueries
import com.norleria.imamma.tools.dao.BreastfeedingDao
import com.norleria.imamma.tools.mappers.database.toDatabaseBreastfeeding
import com.norleria.imamma.tools.models.database.DatabaseBreastfeeding

class BreastfeedingDaoImpl(
    private val queries: BreastfeedingQueries
) : BreastfeedingDao {

    override suspend fun insert(record: List<DatabaseBreastfeeding>): List<Long> {
        // Each insert is followed directly by lastInsertRowId inside the same transaction, so the
        // returned ids line up with the input order. For example, three records yield three ids,
        // and the first id belongs to the first record. An empty list returns an empty list.
        return queries.transactionWithResult {
            record.map { breastfeeding ->
                queries.insertBreastfeeding(
                    server_id = breastfeeding.serverId,
                    updated_date_time = breastfeeding.updatedDateTime,
                    deleted = breastfeeding.deleted,
                    created_date_time = breastfeeding.createdDateTime,
                    date_time = breastfeeding.dateTime,
                    duration = breastfeeding.duration,
                    breast = breastfeeding.breast,
                    pending = breastfeeding.pending,
                    last_running_date_time = breastfeeding.lastRunningDateTime,
                    notes = breastfeeding.notes,
                    child_id = breastfeeding.parentId
                )

                queries.lastInsertRowId().executeAsOne().toLong()
            }
        }
    }

    /**
     * Rows are matched by localId. parentId is not passed, so an update never moves a record to
     * another child.
     */
    override suspend fun update(record: List<DatabaseBreastfeeding>) {
        queries.transaction {
            record.forEach { breastfeeding ->
                queries.updateBreastfeeding(
                    serverId = breastfeeding.serverId,
                    updatedDateTime = breastfeeding.updatedDateTime,
                    deleted = breastfeeding.deleted,
                    createdDateTime = breastfeeding.createdDateTime,
                    dateTime = breastfeeding.dateTime,
                    duration = breastfeeding.duration,
                    breast = breastfeeding.breast,
                    pending = breastfeeding.pending,
                    lastRunningDateTime = breastfeeding.lastRunningDateTime,
                    notes = breastfeeding.notes,
                    localId = breastfeeding.localId
                )
            }
        }
    }

    override suspend fun get(recordId: Long): DatabaseBreastfeeding? {
        // Returns null when no row has this id.
        return queries.getBreastfeeding(recordId).executeAsOneOrNull()?.toDatabaseBreastfeeding()
    }

    override suspend fun getAll(): List<DatabaseBreastfeeding> {
        return queries.getAllBreastfeedings()
            .executeAsList()
            .map { it.toDatabaseBreastfeeding() }
    }

    override suspend fun getAllForSync(): List<DatabaseBreastfeeding> {
        // Loads every row, then keeps only records that are neither pending nor carrying a
        // lastRunningDateTime.
        return getAll().filter { !it.pending && it.lastRunningDateTime == null }
    }

    override suspend fun delete(recordId: List<Long>) {
        // The deletes share one transaction, so a failure partway through rolls back the earlier
        // deletes.
        queries.transaction {
            recordId.forEach { id ->
                queries.deleteBreastfeeding(id)
            }
        }
    }

    override suspend fun deleteAll() {
        queries.deleteAllBreastfeedings()
    }

    override suspend fun getByChild(childId: Long): List<DatabaseBreastfeeding> {
        return queries.getBreastfeedingsByChild(childId)
            .executeAsList()
            .map { it.toDatabaseBreastfeeding() }
    }

    override suspend fun getPendingByChild(childId: Long): DatabaseBreastfeeding? {
        // Expects at most one pending row per child, because executeAsOneOrNull throws when the
        // query returns several rows.
        return queries.getPendingBreastfeedingByChild(childId).executeAsOneOrNull()?.toDatabaseBreastfeeding()
    }
}
