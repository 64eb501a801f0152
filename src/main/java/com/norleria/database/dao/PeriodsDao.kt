/*
 * Room queries for the periods table, which follow the same sync-flag cycle as notes but store
 * only a date. getAll and getLastPeriod sort by dateSeconds, newest first. Downloaded periods are
 * merged by serverId in insertOrUpdate. After an upload, serverUpdated records the server id and
 * the date the server returned.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.fertility.Period

@Dao
abstract class PeriodsDao {
    @Query("select * from periods order by dateSeconds desc")
    abstract suspend fun getAll(): List<Period>

    @Query("select * from periods where unsynced = 1")
    abstract suspend fun getUnsynced(): List<Period>

    @Query("select * from periods where localId = :localId limit 1")
    abstract suspend fun get(localId: Long): Period?

    @Query("update periods set unsynced = 0 where localId = :localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("update periods set unsynced = 1 where localId = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("update periods set serverId = :serverId, unsynced = 0 where localId = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Conflicting rows come back as -1 in the returned array, at the same index as in the input.
     * insertOrUpdate relies on this.
     */
    @Transaction @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(periods: Array<Period>): LongArray

    @Transaction @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(periods: Array<Period>)

    /**
     * Only the date is overwritten. Sync is marked done, so this row leaves getUnsynced.
     */
    @Query("update periods set dateSeconds = :dateSeconds, unsynced = 0 where serverId = :serverId")
    abstract suspend fun updateByServerId(serverId: Long, dateSeconds: Int)

    @Query("update periods set dateSeconds = :dateSeconds, unsynced = 0 where localId = :localId")
    abstract suspend fun update(localId: Long, dateSeconds: Int)

    @Transaction @Delete
    abstract suspend fun delete(period: Period)

    @Query("delete from periods where localId = :localId")
    abstract suspend fun delete(localId: Long)

    /**
     * Runs as one transaction, so a failing updateByServerId also rolls back the rows inserted
     * before it.
     */
    @Transaction
    open suspend fun insertOrUpdate(periods: Array<Period>) {
        val toUpdate = mutableListOf<Period>()
        // Rows that already exist are not inserted (-1) and get updated by server id instead
        insert(periods)
            .forEachIndexed { i, r ->
                if (r == -1L) toUpdate.add(periods[i])
            }
        toUpdate.forEach { updateByServerId(it.serverId, it.dateSeconds) }
    }

    @Query("delete from periods")
    abstract suspend fun clear()

    /**
     * serverSynced and update both target localId and both set unsynced to 0. Running them
     * together keeps the server id and the date consistent.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, dateSeconds: Int) {
        serverSynced(localId, serverId)
        update(localId, dateSeconds)
    }

    /**
     * Returns the same row as the first element of getAll, without loading the whole table.
     * Returns null when there are no periods.
     */
    @Query("select * from periods order by periods.dateSeconds desc limit 1")
    abstract suspend fun getLastPeriod(): Period?
}
