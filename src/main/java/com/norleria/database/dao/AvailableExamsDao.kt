/*
 * Room DAO for the available_mandatory_exams table. It can clear the table, look up an exam by id,
 * list all exams and delete one. It also offers an upsert that inserts with IGNORE and then
 * updates each row the insert skipped, all inside one transaction.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.Exam

@Dao
abstract class AvailableExamsDao {

    @Query("DELETE FROM available_mandatory_exams")
    abstract suspend fun clear()

    @Query("SELECT * FROM available_mandatory_exams WHERE id = :examId")
    abstract suspend fun get(examId: Long): Exam?

    @Query("SELECT * FROM available_mandatory_exams")
    abstract suspend fun getAll(): List<Exam>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(exams: Array<Exam>): LongArray

    @Update
    abstract suspend fun update(exams: Array<Exam>)

    // Rows whose insert was ignored (id -1) are updated one by one instead
    @Transaction
    open suspend fun insertOrUpdate(exam: Array<Exam>) {
        val updateList = mutableListOf<Exam>()
        // Room returns the result ids in input order, so the index maps each -1 back to the exam
        // in the original array. An empty array inserts nothing and updates nothing.
        insert(exam.copyOf()).forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(exam[index])
            }
        }
        updateList.forEach {
            update(arrayOf(it))
        }
    }

    @Delete
    abstract suspend fun delete(exam: Exam)
}
