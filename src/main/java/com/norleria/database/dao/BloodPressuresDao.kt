/*
 * Room DAO for blood_pressures rows, which carry a local id, a serverId and an unsynced flag.
 * Local edits go through update(localId, …), which sets unsynced = 1 so that getUnsynced picks
 * them up. When the server accepts a row, serverSynced clears the flag and stores the server id.
 * Incoming server data goes through insertOrUpdate, which matches existing rows by serverId.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.bloodpressure.BloodPressure

@Dao
abstract class BloodPressuresDao {

    @Query("DELETE FROM blood_pressures")
    abstract suspend fun clear()

    /**
     * Only rows with unsynced = 0 are returned; pending local edits are read through getUnsynced
     * instead.
     */
    @Query("SELECT * FROM blood_pressures WHERE unsynced = 0")
    abstract suspend fun getAll(): List<BloodPressure>

    @Query("SELECT * FROM blood_pressures WHERE id = :localId")
    abstract suspend fun get(localId: Long): BloodPressure?

    @Query("SELECT * FROM blood_pressures WHERE unsynced = 1")
    abstract suspend fun getUnsynced(): List<BloodPressure>

    @Query("UPDATE blood_pressures SET unsynced = 0 WHERE id = :localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("UPDATE blood_pressures SET unsynced = 1 WHERE id = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE blood_pressures SET unsynced = 0, serverId = :serverId WHERE id = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Both writes run in one transaction, so the server id and the new values are stored together
     * or not at all.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, min: Int, max: Int, dateSeconds: Int) {
        serverSynced(localId, serverId)
        update(localId, min, max, dateSeconds)
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(bloodPressures: Array<BloodPressure>): LongArray

    @Update
    abstract suspend fun update(bloodPressures: Array<BloodPressure>)

    @Query("UPDATE blood_pressures SET min = :min, max = :max, date_seconds = :dateSeconds, unsynced = 1 WHERE id = :localId")
    abstract suspend fun update(localId: Long, min: Int, max: Int, dateSeconds: Int)

    /**
     * This matches on the server id rather than the local key and leaves unsynced untouched, so
     * server data does not mark the row as pending.
     */
    @Query("UPDATE blood_pressures SET min = :min, max = :max, date_seconds = :dateSeconds WHERE serverID = :serverId")
    abstract suspend fun updateByServerId(serverId: Long, min: Int, max: Int, dateSeconds: Int)

    // Rows whose insert was ignored (id -1) are updated by their server id instead
    @Transaction
    open suspend fun insertOrUpdate(bloodPressures: Array<BloodPressure>) {
        val updateList = mutableListOf<BloodPressure>()
        insert(bloodPressures.copyOf()).forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(bloodPressures[index])
            }
        }
        updateList.forEach {
            updateByServerId(it.serverId, it.min, it.max, it.dateSeconds)
        }
    }

    @Query("DELETE FROM blood_pressures WHERE id = :localId")
    abstract suspend fun delete(localId: Long)

    @Delete
    abstract suspend fun delete(bloodPressure: BloodPressure)
}
