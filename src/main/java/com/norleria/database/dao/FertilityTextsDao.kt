/*
 * Keeps the fertilityTexts table in Room, with bulk insert, a merging insert, a full clear and
 * lookup by localId.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.status.FertilityText

@Dao
abstract class FertilityTextsDao {
    @Query("SELECT * FROM fertilityTexts")
    abstract suspend fun getAll(): List<FertilityText>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg fertilityText: FertilityText): LongArray

    open suspend fun insertOrUpdate(vararg fertilityText: FertilityText) {
        val failed = mutableListOf<FertilityText>()

        val result = insert(*fertilityText)
        result.forEachIndexed { index, localId ->
            if (localId == -1L) {
                failed.add(fertilityText[index])
            }
        }

        failed.forEach {
            update(it)
        }
    }

    @Update
    abstract suspend fun update(vararg fertilityText: FertilityText)

    @Query("DELETE FROM fertilityTexts")
    abstract suspend fun clear()

    @Query("SELECT * FROM fertilityTexts WHERE localId=:id")
    abstract suspend fun get(id: Long): FertilityText
}
