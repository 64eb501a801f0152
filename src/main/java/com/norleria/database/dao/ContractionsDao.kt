/*
 * Stores contraction records that carry a localId, a serverId and a link to their pregnancy by
 * both local and server id. Locally changed rows are flagged unsynced and fetched with
 * getUnsynced. serverUpdated records the server ids and values atomically. insertOrUpdate merges
 * server records, updating through serverId any row whose insert was ignored.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.Contraction

@Dao
abstract class ContractionsDao {
    @Query("SELECT * FROM contractions ORDER BY startSeconds")
    abstract suspend fun getAll(): List<Contraction>

    @Query("SELECT * FROM contractions WHERE synced=0")
    abstract suspend fun getUnsynced(): List<Contraction>

    @Query("SELECT * FROM contractions WHERE localId=:localId")
    abstract suspend fun get(localId: Long): Contraction

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg contractions: Contraction): LongArray

    /**
     * Each -1 in the returned LongArray marks an argument skipped by the IGNORE rule, so the
     * result index must line up with the contractions index. Those contractions are then updated
     * by serverId, which overwrites only duration, intensity and start time; the pregnancy ids and
     * sync flags keep their stored values.
     */
    open suspend fun insertOrUpdate(vararg contractions: Contraction) {
        val failed = mutableListOf<Contraction>()

        val result = insert(*contractions)
        result.forEachIndexed { index, localId ->
            if (localId == -1L) {
                failed.add(contractions[index])
            }
        }

        failed.forEach {
            updateByServerId(it.serverId, it.durationSeconds, it.intensity, it.dateSeconds)
        }
    }

    @Update
    abstract suspend fun update(vararg contractions: Contraction)

    @Delete
    abstract suspend fun delete(contraction: Contraction)

    @Query("UPDATE contractions SET durationSeconds=:duration, intensity=:intensity, startSeconds=:dateSeconds WHERE localId=:localId")
    abstract suspend fun update(localId: Long, duration: Int, intensity: Int, dateSeconds: Int)

    @Query("UPDATE contractions SET durationSeconds=:duration, intensity=:intensity, startSeconds=:dateSeconds WHERE serverId=:serverId")
    abstract suspend fun updateByServerId(serverId: Long, duration: Int, intensity: Int, dateSeconds: Int)

    @Query("DELETE FROM contractions WHERE localId=:localId")
    abstract suspend fun delete(localId: Long)

    @Query("DELETE FROM contractions")
    abstract suspend fun clear()

    /**
     * Removes every contraction tied to a pregnancy's localId, not to its server id.
     */
    @Query("DELETE FROM contractions WHERE pregnancyId=:pregnancyLocalId")
    abstract suspend fun deleteAllWithPregnancyId(pregnancyLocalId: Long)

    @Query("UPDATE contractions SET synced=0 WHERE localId=:localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE contractions SET synced=1 WHERE localId=:localId")
    abstract suspend fun setSynced(localId: Long)

    @Query("UPDATE contractions SET serverId=:serverId, pregnancyServerId=:pregnancyServerId WHERE localId=:localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long, pregnancyServerId: Long?)

    /**
     * Both updates run in one transaction; a null pregnancyServerId is written as null.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, pregnancyServerId: Long?, duration: Int, intensity: Int, dateSeconds: Int) {
        serverSynced(localId, serverId, pregnancyServerId)
        update(localId, duration, intensity, dateSeconds)
    }
}
