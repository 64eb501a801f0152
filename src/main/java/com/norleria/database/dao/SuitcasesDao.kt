/*
 * Persists suitcases, each with a name, color, creation time and list of elements, in the
 * suitcases table, linked to a pregnancy by pregnancy_local_id. Local edits find rows by local_id,
 * and update marks them unsynced. Server data is merged by insertOrUpdate, which inserts new
 * suitcases and rewrites existing ones matched by server_id. After an upload, serverUpdated
 * records the server id, resolves the pregnancy link and rewrites the contents in one transaction.
 * getUnsynced lists the rows awaiting upload.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.Suitcase
import com.norleria.models.domain.pregnancy.SuitcaseElement

@Dao
abstract class SuitcasesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg suitcases: Suitcase): LongArray

    /**
     * For existing rows the name, color, creation time and elements are rewritten, but the
     * pregnancy link and server_is_synced stay as stored. An empty array changes nothing.
     */
    @Transaction
    open suspend fun insertOrUpdate(suitcases: Array<Suitcase>) {
        val updatableSuitcases = mutableListOf<Suitcase>()

        // Rows that were ignored on insert (id == -1) already exist and are updated by server id
        insert(*suitcases).forEachIndexed { index, id ->
            if (id == -1L) updatableSuitcases.add(suitcases[index])
        }

        updatableSuitcases.forEach {
            updateByServerId(
                it.serverId,
                it.name,
                it.colorHex,
                it.createdDateSeconds,
                it.elements
            )
        }
    }

    /**
     * The subquery turns the pregnancy's server id into its local id. When pregnancyServerId is
     * null or no pregnancy row matches, the subquery yields NULL and pregnancy_local_id is
     * cleared.
     */
    @Query("UPDATE suitcases SET server_is_synced = 1, server_id = :serverId, pregnancy_local_id = (SELECT local_id FROM pregnancies WHERE server_id = :pregnancyServerId) WHERE local_id = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long, pregnancyServerId: Int?)

    /**
     * The elements list is written into a single column, so Room needs a type converter for
     * List<SuitcaseElement>.
     */
    @Query("UPDATE suitcases SET name = :name, color = :colorHex, created_date_seconds = :createdDateSeconds, elements = :elements WHERE server_id = :serverId")
    abstract suspend fun updateByServerId(
        serverId: Long,
        name: String,
        colorHex: String,
        createdDateSeconds: Int,
        elements: List<SuitcaseElement>
    )

    /**
     * serverSynced runs first and update second, inside one transaction. Because update also
     * writes server_is_synced, swapping the two calls changes the value that column ends with.
     */
    @Transaction
    open suspend fun serverUpdated(
        localId: Long,
        serverId: Long,
        pregnancyServerId: Int?,
        name: String,
        colorHex: String,
        createdDateSeconds: Int,
        elements: List<SuitcaseElement>
    ) {
        serverSynced(localId, serverId, pregnancyServerId)
        update(localId, name, colorHex, createdDateSeconds, elements)
    }

    @Query("SELECT * FROM suitcases")
    abstract suspend fun getAll(): List<Suitcase>

    @Query("SELECT * FROM suitcases WHERE server_is_synced = 0")
    abstract suspend fun getUnsynced(): List<Suitcase>

    /**
     * Setting server_is_synced = 0 makes the edited suitcase appear in getUnsynced, which queues
     * it for upload.
     */
    @Query("UPDATE suitcases SET name = :name, color = :colorHex, created_date_seconds = :createdDateSeconds, elements = :elements, server_is_synced = 0 WHERE local_id = :localId")
    abstract suspend fun update(
        localId: Long,
        name: String,
        colorHex: String,
        createdDateSeconds: Int,
        elements: List<SuitcaseElement>
    )

    @Update
    abstract suspend fun update(vararg suitcases: Suitcase)

    @Delete
    abstract suspend fun delete(suitcase: Suitcase)

    /**
     * Deletes the row regardless of its sync state.
     */
    @Query("DELETE FROM suitcases WHERE local_id = :localId")
    abstract suspend fun delete(localId: Long)

    @Query("UPDATE suitcases SET server_is_synced = 0 WHERE local_id = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    @Query("UPDATE suitcases SET server_is_synced = 1 WHERE local_id = :localId")
    abstract suspend fun setSynced(localId: Long)

    /**
     * setAdded and setEdited change only their own column on one row; server_is_synced is left as
     * it is.
     */
    @Query("UPDATE suitcases SET is_added = :added WHERE local_id = :localId")
    abstract suspend fun setAdded(localId: Long, added: Boolean)

    @Query("UPDATE suitcases SET is_edited = :edited WHERE local_id = :localId")
    abstract suspend fun setEdited(localId: Long, edited: Boolean)

    @Transaction
    @Query("SELECT * FROM suitcases WHERE local_id = :localId")
    abstract suspend fun get(localId: Long): Suitcase?

    @Query("DELETE FROM suitcases")
    abstract suspend fun clear()
}
