/*
 * Stores kick records in the kicks table and tracks which still need sending to a server through
 * the is_synced flag. Rows are found by local id, by server id when merging server copies, or by
 * pregnancy local id for bulk removal. A sync reads getUnsynced, then records the server's answer
 * with serverUpdated.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.Kick

@Dao
abstract class KicksDao {
    @Query("DELETE FROM kicks")
    abstract suspend fun clear()

    @Query("SELECT * FROM kicks")
    abstract suspend fun getAll(): List<Kick>

    @Query("SELECT * FROM kicks WHERE id = :localId")
    abstract suspend fun get(localId: Long): Kick

    @Query("SELECT * FROM kicks WHERE is_synced = 0")
    abstract suspend fun getUnsynced(): List<Kick>

    @Query("DELETE FROM kicks WHERE id = :localId")
    abstract suspend fun delete(localId: Long)

    @Query("DELETE FROM kicks WHERE pregnancy_local_id = :pregnancyLocalId")
    abstract suspend fun deleteAllWithPregnancyId(pregnancyLocalId: Long)

    /**
     * Returns one row id per argument, in argument order, with -1 for each kick skipped because it
     * conflicted with an existing row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg kicks: Kick): LongArray

    /**
     * Inserts new kicks and, for each conflicting one, copies only its day and date seconds onto
     * the stored row with the same server id. For example, if insert returns [7, -1, 9], only the
     * second kick is applied as an update.
     */
    open suspend fun insertOrUpdate(vararg kicks: Kick) {
        val toUpdate = mutableListOf<Kick>()
        insert(*kicks).forEachIndexed { index, id ->
            if (id == -1L)
                toUpdate.add(kicks[index])
        }
        toUpdate.forEach { updateByServerId(it.serverId, it.daySeconds, it.dateSeconds) }
    }

    @Update(entity = Kick::class)
    abstract suspend fun update(vararg kicks: Kick)

    @Query(
        "UPDATE kicks SET day_seconds = :daySeconds, date_seconds = :dateSeconds" +
                " WHERE id = :localId"
    )
    abstract suspend fun update(localId: Long, daySeconds: Int, dateSeconds: Int)

    @Query(
        "UPDATE kicks SET day_seconds = :daySeconds, date_seconds = :dateSeconds" +
                " WHERE server_id = :serverId"
    )
    abstract suspend fun updateByServerId(serverId: Long, daySeconds: Int, dateSeconds: Int)

    @Query("UPDATE kicks SET server_id = :serverId, pregnancy_server_id = :pregnancyServerId," +
            " is_synced = 1 WHERE id = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long, pregnancyServerId: Long?)

    /**
     * Runs both writes in one transaction, so a kick is never left marked synced while still
     * holding its old times.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, pregnancyServerId: Long?,
                                   daySeconds: Int, dateSeconds: Int) {
        serverSynced(localId, serverId, pregnancyServerId)
        update(localId, daySeconds, dateSeconds)
    }

    @Query("UPDATE kicks SET is_synced = 0 WHERE id = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE kicks SET is_synced = 1 WHERE id = :localId")
    abstract suspend fun setSynced(localId: Long)

    @Delete
    abstract suspend fun delete(vararg kick: Kick)
}
