/*
 * Room queries for the notes table, newest day first. A local change sets unsynced to 1 through
 * setUnsynced, and getUnsynced collects those rows. After an upload, serverSynced or serverUpdated
 * stores the server id and sets the flag back to 0. insertOrUpdate merges notes that came from the
 * server.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.notes.Note

@Dao
abstract class NotesDao {
    @Query("select * from notes order by daySeconds desc")
    abstract suspend fun getAll(): List<Note>

    @Query("select * from notes where unsynced = 1")
    abstract suspend fun getUnsynced(): List<Note>

    /**
     * If several notes share this daySeconds, only the first matched row is returned. If none
     * match, the result is null.
     */
    @Query("select * from notes where daySeconds = :daySeconds")
    abstract suspend fun getInDate(daySeconds: Int): Note?

    @Query("select * from notes where localId = :localId limit 1")
    abstract suspend fun get(localId: Long): Note?

    @Query("update notes set unsynced = 0 where localId = :localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("update notes set unsynced = 1 where localId = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("update notes set serverId = :serverId, unsynced = 0 where localId = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * With IGNORE, a note that conflicts is skipped and its slot in the result holds -1. The other
     * slots hold new row ids, in the same order as the input array.
     */
    @Transaction @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(notes: Array<Note>): LongArray

    @Transaction @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(notes: Array<Note>)

    /**
     * Matches rows by serverId, not localId. It clears unsynced because the values come from the
     * server.
     */
    @Query("update notes set daySeconds = :daySeconds, note = :note, createdSeconds = :createdSeconds, unsynced = 0 where serverId = :serverId")
    abstract suspend fun updateByServerId(serverId: Long, daySeconds: Int, note: String, createdSeconds: Int)

    @Query("update notes set daySeconds = :daySeconds, note = :note, createdSeconds = :createdSeconds, unsynced = 0 where localId = :localId")
    abstract suspend fun update(localId: Long, daySeconds: Int, note: String, createdSeconds: Int)

    @Transaction @Delete
    abstract suspend fun delete(note: Note)

    @Query("delete from notes where localId = :localId")
    abstract suspend fun delete(localId: Long)

    /**
     * Example: inserting [a, b, c] returns [5, -1, 7], so only b is rewritten through
     * updateByServerId. Its localId stays as it was.
     */
    @Transaction
    open suspend fun insertOrUpdate(notes: Array<Note>) {
        val toUpdate = mutableListOf<Note>()
        // Rows that already exist are not inserted (-1) and get updated by server id instead
        insert(notes)
            .forEachIndexed { i, r ->
                if (r == -1L) toUpdate.add(notes[i])
            }
        toUpdate.forEach { updateByServerId(it.serverId, it.daySeconds, it.note, it.createdSeconds) }
    }

    @Query("delete from notes")
    abstract suspend fun clear()

    /**
     * Both steps run in one transaction, so the row gets both its server id and its new content,
     * or neither.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, daySeconds: Int, note: String, createdSeconds: Int) {
        serverSynced(localId, serverId)
        update(localId, daySeconds, note, createdSeconds)
    }
}
