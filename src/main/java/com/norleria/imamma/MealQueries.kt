/*
 * Declares the SQL operations on the meal table in the shape SQLDelight uses. Each read comes as a
 * generic overload taking a mapper over the row's columns and a plain overload returning MealTable
 * rows. The interface extends Transacter, so calls can be grouped in one transaction.
 */
package com.norleria.imamma

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MealQueries : Transacter {
    /**
     * The mapper receives the columns in this fixed order; only category and notes may be null.
     */
    fun <T : Any> getAllMeals(mapper: (
        localId: Long,
        childId: Long,
        serverId: Long,
        updatedDateTime: Long,
        deleted: Boolean,
        createdDateTime: Long,
        dateTime: Long,
        type: Int,
        category: Int?,
        notes: String?
    ) -> T): Query<T>

    fun getAllMeals(): Query<MealTable>

    fun <T : Any> getByChild(childId: Long, mapper: (
        localId: Long,
        childId: Long,
        serverId: Long,
        updatedDateTime: Long,
        deleted: Boolean,
        createdDateTime: Long,
        dateTime: Long,
        type: Int,
        category: Int?,
        notes: String?
    ) -> T): Query<T>

    fun getByChild(childId: Long): Query<MealTable>

    fun <T : Any> getMeal(localId: Long, mapper: (
        localId: Long,
        childId: Long,
        serverId: Long,
        updatedDateTime: Long,
        deleted: Boolean,
        createdDateTime: Long,
        dateTime: Long,
        type: Int,
        category: Int?,
        notes: String?
    ) -> T): Query<T>

    fun getMeal(localId: Long): Query<MealTable>

    fun lastInsertRowId(): Query<Long>

    fun deleteAllMeal()

    fun deleteMeal(localId: Long)

    /**
     * Takes no localId, so the local id of a new row has to be read back separately, which
     * lastInsertRowId offers; its parameters are snake_case, while updateMeal's are camelCase.
     */
    fun insertMeal(
        child_id: Long,
        server_id: Long,
        updated_date_time: Long,
        deleted: Boolean,
        created_date_time: Long,
        date_time: Long,
        type: Int,
        category: Int?,
        notes: String?
    )

    /**
     * Rewrites every column except childId for the row whose localId is passed last, so a meal's
     * child cannot be changed through this call.
     */
    fun updateMeal(
        serverId: Long,
        updatedDateTime: Long,
        deleted: Boolean,
        createdDateTime: Long,
        dateTime: Long,
        type: Int,
        category: Int?,
        notes: String?,
        localId: Long
    )
}
