/*
 * Stores rows in the sexual_relation table, keyed by day_time_seconds, each holding four boolean
 * flags (condom, unprotected, desire, masturbation) and a record of whether the row matches the
 * server. Local edits find rows by day key. Server data is merged by insertOrUpdate, which inserts
 * new rows and rewrites existing ones found by server_id. After an upload, serverUpdated stamps
 * the server id and synced flag onto the day's row and rewrites its flags in one transaction.
 * getUnsynced returns the rows still waiting to be uploaded.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.sexualrelations.SexualRelation

@Dao
abstract class SexualRelationsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg sexualRelations: SexualRelation): LongArray

    /**
     * The insert pass and the follow-up updates run in one transaction, so they commit together.
     * For existing rows only the four flags are rewritten; the day key and server_is_synced stay
     * as stored. An empty array inserts and updates nothing.
     */
    @Transaction
    open suspend fun insertOrUpdate(sexualRelations: Array<SexualRelation>) {
        val updatableSexualRelations = mutableListOf<SexualRelation>()

        // Rows that were ignored on insert (id == -1) already exist and are updated by server id
        insert(*sexualRelations).forEachIndexed { index, id ->
            if (id == -1L) updatableSexualRelations.add(sexualRelations[index])
        }

        // Matching is on server_id, so an ignored row whose server id is not already stored
        // locally updates nothing.
        updatableSexualRelations.forEach {
            updateByServerId(it.serverId, it.condom, it.unprotected, it.desire, it.masturbation)
        }
    }

    /**
     * Records the id the server assigned to the day's row, so later merges can reach that row
     * through updateByServerId.
     */
    @Query("UPDATE sexual_relation SET server_is_synced = 1, server_id = :serverId WHERE day_time_seconds = :daySeconds")
    abstract suspend fun serverSynced(daySeconds: Int, serverId: Long)

    /**
     * Omitted flags default to false, so a call that passes only a server id clears all four flags
     * on that row.
     */
    @Query("UPDATE sexual_relation SET condom = :condom, unprotected = :unprotected, desire = :desire, masturbation = :masturbation WHERE server_id = :serverId")
    abstract suspend fun updateByServerId(
        serverId: Long,
        condom: Boolean = false,
        unprotected: Boolean = false,
        desire: Boolean = false,
        masturbation: Boolean = false
    )

    /**
     * Both queries run in one transaction, so if either throws, neither change is kept.
     */
    @Transaction
    open suspend fun serverUpdated(
        daySeconds: Int,
        serverId: Long,
        condom: Boolean = false,
        unprotected: Boolean = false,
        desire: Boolean = false,
        masturbation: Boolean = false
    ) {
        serverSynced(daySeconds, serverId)
        update(daySeconds, condom, unprotected, desire, masturbation)
    }

    @Query("SELECT * FROM sexual_relation")
    abstract suspend fun getAll(): List<SexualRelation>

    /**
     * Rows reach this state through setUnsynced.
     */
    @Query("SELECT * FROM sexual_relation WHERE server_is_synced = 0")
    abstract suspend fun getUnsynced(): List<SexualRelation>

    /**
     * This matches by day key and leaves server_is_synced untouched, so a caller that needs the
     * change uploaded must also call setUnsynced.
     */
    @Query("UPDATE sexual_relation SET condom = :condom, unprotected = :unprotected, desire = :desire, masturbation = :masturbation WHERE day_time_seconds = :daySeconds")
    abstract suspend fun update(
        daySeconds: Int,
        condom: Boolean = false,
        unprotected: Boolean = false,
        desire: Boolean = false,
        masturbation: Boolean = false
    )

    @Update
    abstract suspend fun update(vararg sexualRelations: SexualRelation)

    @Delete
    abstract suspend fun delete(sexualRelation: SexualRelation)

    @Query("UPDATE sexual_relation SET server_is_synced = 0 WHERE day_time_seconds = :daySeconds")
    abstract suspend fun setUnsynced(daySeconds: Int)

    @Query("UPDATE sexual_relation SET server_is_synced = 1 WHERE day_time_seconds = :daySeconds")
    abstract suspend fun setSynced(daySeconds: Int)

    @Transaction
    @Query("SELECT * FROM sexual_relation WHERE day_time_seconds = :daySeconds")
    abstract suspend fun get(daySeconds: Int): SexualRelation?

    @Query("DELETE FROM sexual_relation WHERE day_time_seconds = :daySeconds")
    abstract suspend fun delete(daySeconds: Int)

    /**
     * Removes every row, whether synced or not.
     */
    @Query("DELETE FROM sexual_relation")
    abstract suspend fun clear()
}
