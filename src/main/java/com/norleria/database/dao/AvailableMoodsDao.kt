/*
 * Room DAO for the mood_types table, with clear, fetch by id, list and delete. Its transactional
 * upsert is built from an IGNORE insert followed by per-row updates.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.moods.Mood

@Dao
abstract class AvailableMoodsDao {

    @Query("DELETE FROM mood_types")
    abstract suspend fun clear()

    @Query("SELECT * FROM mood_types WHERE id = :moodId")
    abstract suspend fun get(moodId: Long): Mood?

    @Query("SELECT * FROM mood_types")
    abstract suspend fun getAll(): List<Mood>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(moods: Array<Mood>): LongArray

    @Update
    abstract suspend fun update(moods: Array<Mood>)

    // Rows whose insert was ignored (id -1) are updated one by one instead
    @Transaction
    open suspend fun insertOrUpdate(mood: Array<Mood>) {
        val updateList = mutableListOf<Mood>()
        insert(mood.copyOf()).forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(mood[index])
            }
        }
        updateList.forEach {
            // @Update matches rows by primary key, so each skipped mood overwrites the stored row
            // with the same key. Because this runs inside the transaction, a failure here also
            // rolls back the inserts.
            update(arrayOf(it))
        }
    }

    @Delete
    abstract suspend fun delete(mood: Mood)
}
