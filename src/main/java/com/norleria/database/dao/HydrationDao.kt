/*
 * Persists hydration entries in the remindersHydration table and tracks their server
 * synchronization. Each row has a local id, a serverId and a synced flag stored as 0 or 1.
 * getUnsynced reads rows with the flag cleared, and serverSynced, setSynced and serverUpdated
 * record the server's answer against the local id. insertOrUpdate differs from the other upserts:
 * rows the insert rejects are matched by serverId, not by primary key.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norleria.models.domain.hydration.Hydration

@Dao
abstract class HydrationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg hydration: Hydration): LongArray

    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg hydration: Hydration)

    @Query("DELETE FROM remindersHydration")
    abstract suspend fun clear()

    @Query("DELETE FROM remindersHydration WHERE id == :localId")
    abstract suspend fun delete(localId: Long)

    @Query("SELECT * FROM remindersHydration WHERE id == :localId")
    abstract suspend fun get(localId: Long): Hydration?

    @Query("SELECT * FROM remindersHydration")
    abstract suspend fun getAll(): List<Hydration>

    /**
     * Only writes serverId; the synced flag is left as it was and is set separately.
     */
    @Query("UPDATE remindersHydration SET serverId=:serverId WHERE id == :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    @Query("UPDATE remindersHydration SET synced=0 WHERE id == :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE remindersHydration SET synced=1 WHERE id == :localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("UPDATE remindersHydration SET quantity=:quantity,daySeconds=:daySeconds,createdDateSeconds=:createdDateSeconds,synced=:synced WHERE id == :localId")
    abstract suspend fun update(localId: Long, quantity: Int, daySeconds: Int, createdDateSeconds: Int, synced: Boolean)

    @Query("SELECT * FROM remindersHydration WHERE synced == 0")
    abstract suspend fun getUnsynced(): List<Hydration>

    /**
     * Rewrites every row carrying this serverId, leaving the local id and the synced flag
     * unchanged.
     */
    @Query("UPDATE remindersHydration SET quantity=:quantity,daySeconds=:daySeconds,createdDateSeconds=:createdDateSeconds WHERE serverId == :serverId")
    abstract suspend fun updateByServerId(serverId: Long, quantity: Int, daySeconds: Int, createdDateSeconds: Int)
    /**
     * Room matches the row to delete by the entity's primary key, while delete(localId) takes the
     * id value directly.
     */
    @Delete
    abstract suspend fun delete(hydration: Hydration)
    suspend fun serverUpdated(localId: Long, serverId: Long, quantity: Int, daySeconds: Int, createdDateSeconds: Int, synced: Boolean) {
        // Both statements target localId: the first stores the server's id, and the second stores
        // the values and synced state that came back.
        serverSynced(localId, serverId)
        update(localId, quantity, daySeconds, createdDateSeconds, synced)
    }

    // Rows whose insert was ignored (result -1) already exist and are updated by their server id
    suspend fun insertOrUpdate(vararg hydration: Hydration) {
        val results = insert(*hydration)
        val updateList = results
            .mapIndexed { index, result ->
                if (result == -1L) hydration[index]
                else null
            }
            .filterNotNull()

        // For each rejected entry, its quantity, daySeconds and createdDateSeconds are copied onto
        // the row with the same serverId; if no row has that serverId, nothing changes.
        updateList.forEach { hyd ->
            updateByServerId(hyd.serverId, hyd.quantity, hyd.daySeconds, hyd.createdDateSeconds) }
    }
}
