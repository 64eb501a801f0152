/*
 * Room data access for the fetusSizes table: lookups by id or of all rows, a full clear, and an
 * upsert built from an ignoring insert followed by updates of the rejected entries.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.pregnancy.FetusSize

@Dao
abstract class FetusSizesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg fetusSize: FetusSize): LongArray

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg fetusSize: FetusSize)

    @Query("DELETE FROM fetusSizes")
    abstract suspend fun clear()

    @Query("SELECT * FROM fetusSizes WHERE id == :fetusSizeId")
    abstract suspend fun get(fetusSizeId: Long): FetusSize?

    @Query("SELECT * FROM fetusSizes")
    abstract suspend fun getAll(): List<FetusSize>

    // Rows whose insert was ignored (result -1) already exist and are updated instead
    suspend fun insertOrUpdate(vararg fetusSize: FetusSize) {
        val results = insert(*fetusSize)
        // Insert results come back in argument order, so for inputs A and B with results [7, -1],
        // only B is passed to update.
        val updateList = results
            .mapIndexed { index, result ->
                if (result == -1L) fetusSize[index]
                else null
            }
            .filterNotNull()
        updateList.forEach { update(it) }
    }
}
