/*
 * Room data access for the user_exams table, where each exam row has a local id and, once the
 * server knows it, a server id. Server data comes in through insertOrUpdate, which inserts new
 * rows and falls back to matching by server id, or through serverUpdated for a row first created
 * locally. getUnsynced returns rows with no server id or with last_sync_status set to unsynced,
 * and setSynced and setUnsynced switch that flag.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.pregnancy.UserExam

@Dao
abstract class UserExamsDao {

    /**
     * Removes every exam row tied to one local pregnancy, and rows of other pregnancies stay.
     */
    @Query("delete from user_exams where local_pregnancy_id = :pregnancyLocalId")
    abstract suspend fun deleteAllWithPregnancyId(pregnancyLocalId: Long)

    /**
     * Conflicting rows are skipped rather than replaced, and the returned array holds -1 at each
     * skipped position, which insertOrUpdate relies on.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg userExams: UserExam): LongArray

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(vararg userExams: UserExam)

    @Delete
    abstract suspend fun delete(userExam: UserExam)

    @Query("delete from user_exams where local_id = :localId")
    abstract suspend fun delete(localId: Long)

    @Query(
        "update user_exams set server_id = :serverId where local_id = :localId"
    )
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Stores the server id, then the server's pregnancy id, exam id and done flag; both statements
     * match on local id.
     */
    suspend fun serverUpdated(localId: Long, serverId: Long, serverPregnancyId: Long, examId: Long, done: Boolean) {
        serverSynced(localId, serverId)
        update(localId, serverPregnancyId, examId, done)
    }

    @Query(
        "update user_exams set server_pregnancy_id = :serverPregnancyId, exam_id = :examId, done = :done where local_id = :localId"
    )
    abstract suspend fun update(localId: Long, serverPregnancyId: Long, examId: Long, done: Boolean)

    @Query("select * from user_exams where local_id = :localId")
    abstract suspend fun get(localId: Long) : UserExam

    /**
     * When several rows share a pregnancy and exam, limit 1 returns just one of them.
     */
    @Query("select * from user_exams where local_pregnancy_id = :localPregnancyId and exam_id = :examId limit 1")
    abstract suspend fun get(localPregnancyId: Long, examId: Long) : UserExam

    @Query("select * from user_exams")
    abstract suspend fun getAll(): List<UserExam>

    /**
     * Example: if three exams give the result [5, -1, 7], only the second is rewritten, and it is
     * matched by its server id, not its local id.
     */
    suspend fun insertOrUpdate(userExams: Array<UserExam>) {
        val notInserted = mutableListOf<UserExam>()
        val result = insert(*userExams)
        for (i in result.indices) {
            if (result[i] == -1L) {
                notInserted.add(userExams[i])
            }
        }
        for (item in notInserted) {
            updateByServerId(item.serverId, item.serverPregnancyId, item.examId, item.done)
        }
    }

    @Query(
        "update user_exams set server_pregnancy_id = :serverPregnancyId, exam_id = :examId, done = :done where server_id = :serverId"
    )
    abstract suspend fun updateByServerId(
        serverId: Long,
        serverPregnancyId: Long,
        examId: Long,
        done: Boolean
    )

    @Query(
        "select * from user_exams where (server_id is null) or (last_sync_status = 'unsynced')"
    )
    abstract suspend fun getUnsynced() : List<UserExam>

    @Query(
        "update user_exams set last_sync_status = 'unsynced' where local_id = :localId"
    )
    abstract suspend fun setUnsynced(localId: Long)

    @Query(
        "update user_exams set last_sync_status = 'synced' where local_id = :localId"
    )
    abstract suspend fun setSynced(localId: Long)

    @Query("delete from user_exams")
    abstract suspend fun clear()
}
