/*
 * Room DAO for the Weights table: plain row queries plus sync bookkeeping. insertOrUpdate inserts
 * while ignoring conflicts, then updates the rejected rows by serverId, all in one transaction.
 * getUnsynced lists rows with synced = 0. serverSynced and serverUpdated set synced to 1 and store
 * the serverId against the local id. setUnsynced puts a row back into the unsynced list.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.weight.Weight

@Dao
abstract class WeightDao {
    @Query("SELECT * FROM Weights")
    abstract suspend fun getAll(): List<Weight>

    /**
     * A conflicting row is skipped and its slot in the returned array is -1; insertOrUpdate relies
     * on this.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(weights: Array<Weight>): LongArray

    @Update
    abstract suspend fun update(weights: Array<Weight>)

    @Delete
    abstract suspend fun delete(weight: Weight)

    @Query("DELETE FROM Weights WHERE id = :localId")
    abstract suspend fun delete(localId: Long)

    @Query("DELETE FROM Weights WHERE pregnancyLocalId = :pregnancyLocalId")
    abstract suspend fun deleteAllWithPregnancyId(pregnancyLocalId: Long)

    @Query("SELECT * FROM Weights WHERE id = :localId")
    abstract suspend fun get(localId: Long): Weight

    @Query("UPDATE Weights SET value = :weight, dateTimeSeconds = :dateSeconds WHERE id = :localId")
    abstract suspend fun update(localId: Long, weight: Float, dateSeconds: Int)

    /**
     * This matches serverId rather than the local id, so an incoming row whose serverId is not
     * stored changes nothing.
     */
    @Query("UPDATE Weights SET value = :weight, dateTimeSeconds = :dateSeconds WHERE serverId = :serverId")
    abstract suspend fun updateByServerId(serverId: Long, weight: Float, dateSeconds: Int)

    @Query("DELETE FROM Weights")
    abstract suspend fun clear()

    @Transaction
    open suspend fun insertOrUpdate(weights: Array<Weight>) {
        val weightsToUpdate = ArrayList<Weight>()
        // Rows ignored on insert (-1) already exist and are updated by their server id instead
        insert(weights.copyOf()).forEachIndexed { index, value ->
            if (value == -1.toLong()) {
                // The result has one slot per input, in order. For example, inserting [a, b] and
                // getting [7, -1] back queues only b.
                weightsToUpdate.add(weights[index])
            }
        }
        // The updates run after every insert, inside the same transaction, so a failure here also
        // undoes the inserts.
        for (item in weightsToUpdate) {
            updateByServerId(item.serverId, item.value, item.dateSeconds)
        }
    }

    @Query("SELECT * FROM Weights WHERE synced = 0")
    abstract suspend fun getUnsynced(): List<Weight>

    @Query("UPDATE Weights SET synced = 1, serverId = :serverId WHERE id = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Both writes share one transaction, so a row is never left marked synced while still holding
     * its old value and date.
     */
    @Transaction
    open suspend fun serverUpdated(localId: Long, serverId: Long, weight: Float, dateSeconds: Int) {
        serverSynced(localId, serverId)
        update(localId, weight, dateSeconds)
    }

    @Query("UPDATE Weights SET synced = 1 WHERE id = :localId")
    abstract suspend fun setSynced(localId: Long)

    /**
     * After this the row is returned by getUnsynced again.
     */
    @Query("UPDATE Weights SET synced = 0 WHERE id = :localId")
    abstract suspend fun setUnsynced(localId: Long)
}
