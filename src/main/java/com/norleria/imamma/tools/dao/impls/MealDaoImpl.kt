/*
 * Writes and reads meal rows through generated SQL queries and maps each result row to
 * DatabaseMeal. Batch writes run inside one transaction each, and reads convert rows one by one.
 */
package com.norleria.imamma.tools.dao.impls

import com.norleria.imamma.MealQueries
import com.norleria.imamma.tools.dao.MealDao
import com.norleria.imamma.tools.mappers.database.toDatabaseMeal
import com.norleria.imamma.tools.models.database.DatabaseMeal

class MealDaoImpl(private val queries: MealQueries) : MealDao {
    override suspend fun insert(record: List<DatabaseMeal>): List<Long> {
        // Each insert is followed by its lastInsertRowId read inside the same transaction, so the
        // returned ids follow the input order; an empty list returns an empty list.
        val ids = queries.transactionWithResult<List<Long>> {
            record.map {
                queries.insertMeal(
                    it.parentId,
                    it.serverId,
                    it.updatedDateTime,
                    it.deleted,
                    it.createdDateTime,
                    it.dateTime,
                    it.type,
                    it.category,
                    it.notes
                )
                val insertId: Long = queries.lastInsertRowId().executeAsOne()
                insertId
            }
        }
        return ids
    }

    override suspend fun update(record: List<DatabaseMeal>) {
        queries.transaction {
            record.forEach {
                // Rows are matched by localId; parentId is not passed here, so an update never
                // changes a meal's parent.
                queries.updateMeal(
                    it.serverId,
                    it.updatedDateTime,
                    it.deleted,
                    it.createdDateTime,
                    it.dateTime,
                    it.type,
                    it.category,
                    it.notes,
                    it.localId
                )
            }
        }
    }

    override suspend fun get(recordId: Long): DatabaseMeal? {
        // Returns null when no row has this id.
        return queries.getMeal(recordId).executeAsOneOrNull()?.toDatabaseMeal()
    }

    override suspend fun getAll(): List<DatabaseMeal> {
        return queries.getAllMeals().executeAsList().map { it.toDatabaseMeal() }
    }

    override suspend fun getByChild(childId: Long): List<DatabaseMeal> {
        return queries.getByChild(childId).executeAsList().map { it.toDatabaseMeal() }
    }

    override suspend fun getAllForSync(): List<DatabaseMeal> {
        // Returns exactly the rows getAll returns, with no extra filtering.
        return getAll()
    }

    override suspend fun delete(recordId: List<Long>) {
        // All ids are deleted in one transaction, so the batch is applied together.
        queries.transaction {
            recordId.forEach {
                queries.deleteMeal(it)
            }
        }
    }

    override suspend fun deleteAll() {
        queries.deleteAllMeal()
    }
}
