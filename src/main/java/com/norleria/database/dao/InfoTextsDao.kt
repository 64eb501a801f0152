/*
 * Room data access for the infoTexts table holding InfoTextCategory rows, with lookup by id, a
 * full listing and a clear. insertOrUpdate inserts all categories with conflicts ignored, then
 * updates just the ones whose insert returned -1.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.status.InfoTextCategory

@Dao
abstract class InfoTextsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg infoTextCategory: InfoTextCategory): LongArray

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg infoTextCategory: InfoTextCategory)

    @Query("DELETE FROM infoTexts")
    abstract suspend fun clear()

    @Query("SELECT * FROM infoTexts WHERE id == :id")
    abstract suspend fun get(id: Long): InfoTextCategory?

    @Query("SELECT * FROM infoTexts")
    abstract suspend fun getAll(): List<InfoTextCategory>

    // Rows whose insert was ignored (result -1) already exist and are updated instead
    suspend fun insertOrUpdate(vararg infoTextCategory: InfoTextCategory) {
        val results = insert(*infoTextCategory)
        // mapIndexed pairs each insert result with the category at the same index, and
        // filterNotNull drops the positions that were inserted.
        val updateList = results
            .mapIndexed { index, result ->
                if (result == -1L) infoTextCategory[index]
                else null
            }
            .filterNotNull()
        updateList.forEach { update(it) }
    }
}
