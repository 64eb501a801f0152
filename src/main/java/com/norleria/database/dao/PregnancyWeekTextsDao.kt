/*
 * Reads and writes PregnancyWeekText rows of the pregnancy_week_text table through Room, which
 * generates the abstract methods. insertOrUpdate builds an upsert from the two write methods:
 * insert skips rows that conflict, then update rewrites those same rows by primary key, so callers
 * may pass new and stored rows together.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.status.PregnancyWeekText

@Dao
abstract class PregnancyWeekTextsDao {
    @Query("SELECT * FROM pregnancy_week_text")
    abstract suspend fun getAll(): List<PregnancyWeekText>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM pregnancy_week_text WHERE id = :id")
    abstract suspend fun get(id: Long): PregnancyWeekText?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg pregnancyWeekText: PregnancyWeekText): LongArray

    @Update
    abstract suspend fun update(vararg pregnancyWeekText: PregnancyWeekText)

    // Rows whose insert was ignored (row id -1) already exist and are updated instead.
    open suspend fun insertOrUpdate(vararg pregnancyWeekText: PregnancyWeekText) {
        val list = ArrayList<PregnancyWeekText>()
        insert(*pregnancyWeekText).forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                list.add(pregnancyWeekText[index])
            }
        }
        list.forEach { update(it) }
    }

    @Query("DELETE FROM pregnancy_week_text")
    abstract suspend fun clear()
}
