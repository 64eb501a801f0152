/*
 * Room queries for the pregnancyMonthText table. insertOrUpdate merges incoming texts: new rows
 * are inserted and existing ones are overwritten.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.status.PregnancyMonthText

@Dao
abstract class PregnancyMonthTextsDao {
    @Query("select * from pregnancyMonthText")
    abstract suspend fun getAll(): List<PregnancyMonthText>

    @Query("select * from pregnancyMonthText where id = :id")
    abstract suspend fun get(id: Long): PregnancyMonthText?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(pregnancyMonthText: Array<PregnancyMonthText>): LongArray

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(pregnancyMonthText: Array<PregnancyMonthText>)

    @Transaction
    open suspend fun insertOrUpdate(pregnancyMonthText: Array<PregnancyMonthText>) {
        val toUpdate = mutableListOf<PregnancyMonthText>()
        // Rows that already exist are not inserted (-1) and get updated instead
        insert(pregnancyMonthText)
            .forEachIndexed { i, r -> if (r == -1L) toUpdate.add(pregnancyMonthText[i]) }
        // Each existing text is updated one at a time through a single-element array, matched by
        // its primary key.
        toUpdate.forEach { update(arrayOf(it)) }
    }

    @Query("delete from pregnancyMonthText")
    abstract suspend fun clear()
}
