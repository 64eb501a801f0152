/*
 * Keeps mood entries in the moods table, keyed by day_seconds, and tracks server sync through
 * server_id and is_synced. Local edits go through update and setUnsynced. Server copies are merged
 * by insertOrUpdate, which matches on server id, and a server reply is recorded by serverUpdated.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.moods.Moods

@Dao
abstract class MoodsDao {
    @Query("DELETE FROM moods")
    abstract suspend fun clear()

    @Query("SELECT * FROM moods")
    abstract suspend fun getAll(): List<Moods>

    @Query("SELECT * FROM moods WHERE day_seconds = :daySeconds")
    abstract suspend fun get(daySeconds: Int): Moods?

    @Query("SELECT * FROM moods WHERE is_synced = 0")
    abstract suspend fun getUnsynced(): List<Moods>

    @Query("DELETE FROM moods WHERE day_seconds = :daySeconds")
    abstract suspend fun delete(daySeconds: Int)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg moods: Moods): LongArray

    /**
     * A mood list is stored as one string joined by underscores, so entries whose string forms are
     * calm and tired are written as calm_tired. Conflicting rows get only their created time and
     * that string, and they keep their sync flag.
     */
    open suspend fun insertOrUpdate(vararg moods: Moods) {
        val toUpdate = mutableListOf<Moods>()
        insert(*moods).forEachIndexed { index, id ->
            if (id == -1L)
                toUpdate.add(moods[index])
        }
        toUpdate.forEach {
            updateByServerId(it.serverId, it.createdDateSeconds, it.moods.joinToString("_"))
        }
    }

    @Update(entity = Moods::class)
    abstract suspend fun update(vararg moods: Moods)

    @Query(
        "UPDATE moods SET created_date_seconds = :createdDateSeconds, moods = :moods," +
                " is_synced = :synced WHERE day_seconds = :daySeconds"
    )
    /**
     * Writes is_synced directly, unlike updateByServerId, which leaves the flag as it is.
     */
    abstract suspend fun update(daySeconds: Int, createdDateSeconds: Int?,
                                moods: String, synced: Boolean)

    @Query(
        "UPDATE moods SET created_date_seconds = :createdDateSeconds, moods = :moods" +
                " WHERE server_id = :serverId"
    )
    abstract suspend fun updateByServerId(serverId: Long, createdDateSeconds: Int?,
                                          moods: String)

    @Query(
        "UPDATE moods SET server_id = :serverId, " +
                "is_synced = 1 WHERE day_seconds = :daySeconds"
    )
    abstract suspend fun serverSynced(daySeconds: Int, serverId: Long)

    /**
     * Inside one transaction, serverSynced first sets is_synced to 1, then update overwrites it
     * with synced. Passing false therefore stores the server id but leaves the day marked
     * unsynced.
     */
    @Transaction
    open suspend fun serverUpdated(daySeconds: Int, serverId: Long, createdDateSeconds: Int?,
                                   moods: String, synced: Boolean) {
        serverSynced(daySeconds, serverId)
        update(daySeconds, createdDateSeconds, moods, synced)
    }

    @Query("UPDATE moods SET is_synced = 0 WHERE day_seconds = :daySeconds")
    abstract suspend fun setUnsynced(daySeconds: Int)

    @Query("UPDATE moods SET is_synced = 1 WHERE day_seconds = :daySeconds")
    abstract suspend fun setSynced(daySeconds: Int)

    @Delete
    abstract suspend fun delete(mood: Moods)
}
