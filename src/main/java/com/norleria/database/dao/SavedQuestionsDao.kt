/*
 * Reads and writes SavedQuestion rows of the saved_questions table through Room; getAll, get and
 * clear are plain queries, and insertOrUpdate combines insert with update.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.database.tables.SavedQuestion

@Dao
abstract class SavedQuestionsDao {
    @Query("SELECT * FROM saved_questions")
    abstract suspend fun getAll(): List<SavedQuestion>

    @Query("SELECT * FROM saved_questions WHERE saved_question_id = :savedQuestionId")
    abstract suspend fun get(savedQuestionId: Int): SavedQuestion?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg savedQuestions: SavedQuestion): LongArray

    @Update
    abstract suspend fun update(vararg savedQuestions: SavedQuestion)

    // Rows whose insert was ignored (row id -1) already exist and are updated instead.
    open suspend fun insertOrUpdate(vararg savedQuestions: SavedQuestion) {
        val list = ArrayList<SavedQuestion>()
        // If one call holds two questions that collide on a unique key, the first is inserted and
        // the second gets -1, so the update then overwrites the row with the later values.
        insert(*savedQuestions).forEachIndexed { index, rowId ->
            if (rowId == -1L) {
                list.add(savedQuestions[index])
            }
        }
        list.forEach { update(it) }
    }

    @Query("DELETE FROM saved_questions")
    abstract suspend fun clear()
}
