/*
 * Reads and writes SavedAnswer rows of the saved_answers table through Room, with single reads
 * keyed by saved_answer_id and an upsert built on the insert and update pair.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.database.tables.SavedAnswer

@Dao
abstract class SavedAnswersDao {
    @Query("SELECT * FROM saved_answers")
    abstract suspend fun getAll(): List<SavedAnswer>

    @Query("SELECT * FROM saved_answers WHERE saved_answer_id = :savedAnswerId")
    abstract suspend fun get(savedAnswerId: Int): SavedAnswer?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg savedAnswers: SavedAnswer): LongArray

    @Update
    abstract suspend fun update(vararg savedAnswers: SavedAnswer)

    // Rows whose insert was ignored (row id -1) already exist and are updated instead.
    open suspend fun insertOrUpdate(vararg savedAnswers: SavedAnswer) {
        val list = ArrayList<SavedAnswer>()
        // The returned array holds one row id per input, in input order, so the index maps each -1
        // back to its SavedAnswer; for example, ids [4, -1, 9] select only the second item.
        insert(*savedAnswers).forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                list.add(savedAnswers[index])
            }
        }
        list.forEach { update(it) }
    }

    @Query("DELETE FROM saved_answers")
    abstract suspend fun clear()
}
