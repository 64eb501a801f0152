/*
 * Stores 3D objects in Room and reads them back by id, by week or all at once. insertOrUpdate runs
 * a bulk insert and then per-row updates in one transaction.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.objects3d.Object3D

@Dao
abstract class TridimensionalObjectsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(tridimensionalObjects: Array<Object3D>): LongArray

    @Update
    abstract suspend fun update(tridimensionalObjects: Array<Object3D>)

    /**
     * Rows whose insert result is -1 are updated one at a time with their whole entity, which Room
     * matches by primary key. Results [3, -1, -1] lead to two single-element updates.
     */
    @Transaction
    open suspend fun insertOrUpdate(tridimensionalObjects: Array<Object3D>) {
        val tridimensionalObjectsToUpdate = mutableListOf<Object3D>()
        insert(tridimensionalObjects.copyOf()).forEachIndexed { index, result ->
            if (result == -1L) tridimensionalObjectsToUpdate.add(tridimensionalObjects[index])
        }
        tridimensionalObjectsToUpdate.forEach { update(arrayOf(it)) }
    }

    @Query("SELECT * FROM 3d_objects WHERE id=:tridimensionalObjectId LIMIT 1")
    abstract suspend fun get(tridimensionalObjectId: Long): Object3D?

    @Query("SELECT * FROM 3d_objects WHERE week=:week LIMIT 1")
    abstract suspend fun getByWeek(week: Int): Object3D?

    @Query("SELECT * FROM 3d_objects;")
    abstract suspend fun getAll(): List<Object3D>

    @Query("DELETE FROM 3d_objects;")
    abstract suspend fun clear()
}
