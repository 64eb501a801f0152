/*
 * Stores suitcase presets in Room, with lookups, deletes and updates keyed by local id or server
 * id. insertOrUpdate and serverUpdated each run their steps in one Room transaction, so a step
 * that throws rolls back the earlier ones.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.SuitcasePreset

@Dao
abstract class SuitcasesPresetsDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(suitcasesPresets: Array<SuitcasePreset>): LongArray

    @Update
    abstract suspend fun update(suitcasesPresets: Array<SuitcasePreset>)

    /**
     * Every position whose returned row id is -1 is collected, then refreshed through
     * updateByServerId with only its server id, name and colour hex. For example, results [5, -1]
     * update only the second preset.
     */
    @Transaction
    open suspend fun insertOrUpdate(suitcasesPresets: Array<SuitcasePreset>) {
        val suitcasesToUpdate = mutableListOf<SuitcasePreset>()
        insert(suitcasesPresets.copyOf()).forEachIndexed { index, result ->
            if (result == -1L) suitcasesToUpdate.add(suitcasesPresets[index])
        }
        suitcasesToUpdate.forEach { updateByServerId(it.serverId, it.name, it.colorHex) }
    }

    /**
     * The parameter is matched against the server_id column, and the result is null when no row
     * matches.
     */
    @Query("SELECT * FROM suitcases_presets WHERE server_id=:localId LIMIT 1")
    abstract suspend fun get(localId: Long): SuitcasePreset?

    @Query("SELECT * FROM suitcases_presets;")
    abstract suspend fun getAll(): List<SuitcasePreset>

    @Query("DELETE FROM suitcases_presets;")
    abstract suspend fun clear()

    @Query(Statements.DeleteSuitcasePresetById)
    abstract suspend fun delete(localId: Long)

    @Delete
    abstract suspend fun delete(suitcasePreset: SuitcasePreset)

    @Query(Statements.UpdateSuitcasePresetByLocalId)
    abstract suspend fun update(
        localId: Long,
        name: String,
        colorHex: String
    )

    @Query(Statements.UpdateSuitcasePresetByServerId)
    abstract suspend fun updateByServerId(
        serverId: Long,
        name: String,
        colorHex: String
    )

    @Query(Statements.SetServerSyncedByLocalId)
    abstract suspend fun serverSynced(
        localId: Long,
        serverId: Long
    )

    /**
     * Stores the server id for the local row, then rewrites its name and colour, both keyed by the
     * same local id.
     */
    @Transaction
    open suspend fun serverUpdated(
        localId: Long,
        serverId: Long,
        name: String,
        colorHex: String
    ) {
        serverSynced(localId, serverId)
        update(localId, name, colorHex)
    }

}
