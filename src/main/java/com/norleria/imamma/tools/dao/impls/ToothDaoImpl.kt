/*
 * Stores and reads tooth records through generated SQL queries, turning each query row into a
 * DatabaseTooth with toDatabaseTooth. Batch insert, update and delete each run inside one
 * transaction, so a whole list is applied together, while deleteAll and the reads call single
 * queries directly.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.ToothQueries
import com.norleria.imamma.tools.dao.ToothDao
import com.norleria.imamma.tools.mappers.database.toDatabaseTooth
import com.norleria.imamma.tools.models.database.DatabaseTooth

class ToothDaoImpl(private val queries: ToothQueries) : ToothDao {

    /**
     * Row ids are collected in input order, so two teeth give two new ids in the same order; an
     * empty list gives an empty list.
     */
    override suspend fun insert(record: List<DatabaseTooth>): List<Long> = queries.transactionWithResult {
        val ids = mutableListOf<Long>()
        record.forEach { tooth ->
            queries.insertTooth(
                tooth.serverId,
                tooth.updatedDateTime,
                tooth.deleted,
                tooth.createdDateTime,
                tooth.dateTime,
                tooth.type,
                tooth.position,
                tooth.notes,
                tooth.parentId
            )
            // This has to run right after insertTooth in the same transaction, before the next
            // insert changes the last row id.
            ids.add(queries.lastInsertRowId().executeAsOne())
        }
        ids
    }


    /**
     * Rows are matched by localId, and parentId is not among the values written.
     */
    override suspend fun update(record: List<DatabaseTooth>) {
        queries.transaction {
            record.forEach { tooth ->
                queries.updateTooth(
                    tooth.serverId,
                    tooth.updatedDateTime,
                    tooth.deleted,
                    tooth.createdDateTime,
                    tooth.dateTime,
                    tooth.type,
                    tooth.position,
                    tooth.notes,
                    tooth.localId,
                )
            }
        }
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun get(recordId: Long): DatabaseTooth? =
        queries.getTooth(recordId).executeAsOneOrNull()?.toDatabaseTooth()

    override suspend fun getAll(): List<DatabaseTooth> =
        queries.getAllTeeth().executeAsList().map { it.toDatabaseTooth() }

    // Uses the same query as getAll
    override suspend fun getAllForSync(): List<DatabaseTooth> = getAll()

    /**
     * An empty list runs an empty transaction and removes nothing.
     */
    override suspend fun delete(recordId: List<Long>) {
        queries.transaction {
            recordId.forEach {
                queries.deleteTooth(it)
            }
        }
    }

    override suspend fun deleteAll() {
        queries.deleteAllTeeth()
    }

    /**
     * The getTeethByChild query does the filtering, and its rows are mapped the same way as in
     * getAll.
     */
    override suspend fun getByChild(childId: Long): List<DatabaseTooth> =
        queries.getTeethByChild(childId)
            .executeAsList()
            .map { it.toDatabaseTooth() }
}
