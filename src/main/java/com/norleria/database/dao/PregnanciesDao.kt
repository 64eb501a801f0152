/*
 * Persists pregnancies in the pregnancies table, keyed by local_id. Local edits change a row by
 * local_id and flag it with the synced, added and edited columns; server data is merged by
 * insertOrUpdate, which inserts new pregnancies and rewrites the ones it already holds by
 * server_id. After an upload, serverUpdated stores the server id and the server's values in one
 * transaction.
 */
package com.norleria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.enums.ChildGenre
import com.norleria.models.enums.PregnancyDateType
import com.norleria.models.enums.PregnancyEndReason
import com.norleria.models.enums.PregnancyType

/**
 * Returns one row id per argument, in the same order. A pregnancy that conflicts with an existing
 * row is skipped and gets -1 in its slot, which insertOrUpdate relies on.
 */
@Dao
abstract class PregnanciesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(vararg pregnancies: Pregnancy): LongArray

    /**
     * Rows ignored on insert (id -1) already exist and are rewritten by their server id.
     */
    @Transaction
    open suspend fun insertOrUpdate(vararg pregnancies: Pregnancy) {
        // Ignored pregnancies are collected first and rewritten only after the whole insert call
        // has finished. For example, ids [12, -1, 13] put only the second pregnancy in this list.
        val toUpdate = mutableListOf<Pregnancy>()
        insert(*pregnancies).forEachIndexed { index, id ->
            if (id == -1L) toUpdate.add(pregnancies[index])
        }
        toUpdate.forEach {
            // Matches by server_id rather than local_id, so a pregnancy whose server id no row
            // holds changes nothing. Matched rows get the given field values and synced = 1, while
            // local_id, added and edited stay as they are.
            updateByServerId(
                it.serverId, it.ended, it.startDateSeconds, it.endDateSeconds,
                it.ecographyRedatingDays, it.assumedDeliveryDateSeconds, it.fixedDeliveryDateSeconds,
                it.nameFirstChild, it.nameSecondChild, it.startDateType, it.pregnancyType,
                it.childGenre, it.endReason
            )
        }
    }

    /**
     * Updates each row by its primary key. A row whose new values break a constraint is skipped
     * instead of failing the whole call.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun update(vararg pregnancies: Pregnancy)

    /**
     * The same whole-row update for a single pregnancy, but with the default abort strategy, so a
     * constraint conflict throws.
     */
    @Update
    abstract suspend fun edit(pregnancy: Pregnancy)

    /**
     * Deletes by the entity's primary key; the other fields are not compared.
     */
    @Delete
    abstract suspend fun delete(pregnancy: Pregnancy)

    @Query("DELETE FROM pregnancies WHERE local_id = :localId")
    abstract suspend fun delete(localId: Long)

    /**
     * Not a suspend function, so the delete runs on the calling thread. Every row sharing this
     * server id is removed.
     */
    @Query("DELETE FROM pregnancies WHERE server_id = :serverId")
    abstract fun deleteWithServerId(serverId: Long)

    /**
     * Removes every row, unsynced ones included.
     */
    @Query("DELETE FROM pregnancies")
    abstract suspend fun clear()

    @Query("SELECT * FROM pregnancies")
    abstract suspend fun getAll(): List<Pregnancy>

    /**
     * Returns rows with synced = 0, the flag setUnsynced sets. serverSynced, setSynced and
     * updateByServerId set it back to 1.
     */
    @Query("SELECT * FROM pregnancies WHERE synced = 0")
    abstract suspend fun getUnsynced(): List<Pregnancy>

    /**
     * Null when no row has this local id.
     */
    @Query("SELECT * FROM pregnancies WHERE local_id = :localId")
    abstract suspend fun get(localId: Long): Pregnancy?

    @Query("SELECT * FROM pregnancies WHERE ended = 0 ORDER BY start_date_seconds DESC LIMIT 1")
    abstract suspend fun getCurrentPregnancy(): Pregnancy?

    @Query("UPDATE pregnancies SET synced = 1 WHERE local_id = :localId")
    abstract suspend fun setSynced(localId: Long)

    /**
     * Marks the row for the next getUnsynced pass without touching its data.
     */
    @Query("UPDATE pregnancies SET synced = 0 WHERE local_id = :localId")
    abstract suspend fun setUnsynced(localId: Long)

    /**
     * Room stores the Boolean as 1 or 0, and setEdited below does the same for edited.
     */
    @Query("UPDATE pregnancies SET added = :added WHERE local_id = :localId")
    abstract suspend fun setAdded(localId: Long, added: Boolean)

    @Query("UPDATE pregnancies SET edited = :edited WHERE local_id = :localId")
    abstract suspend fun setEdited(localId: Long, edited: Boolean)

    /**
     * Sets both columns in one statement, so the server id and the synced flag of this row change
     * together.
     */
    @Query("UPDATE pregnancies SET server_id = :serverId, synced = 1 WHERE local_id = :localId")
    abstract suspend fun serverSynced(localId: Long, serverId: Long)

    /**
     * Rewrites the pregnancy's fields by local id and leaves server_id, synced, added and edited
     * as they were. A null ended is stored as NULL, which the ended = 0 filter of
     * getCurrentPregnancy does not match.
     */
    @Query(
        "UPDATE pregnancies SET ended = :ended, start_date_seconds = :startDateSeconds, end_date_seconds = :endDateSeconds, " +
            "ecography_redating_days = :ecographyRedatingDays, assumed_delivery_date_seconds = :assumedDeliveryDateSeconds, " +
            "fixed_delivery_date_seconds = :fixedDeliveryDateSeconds, name_first_child = :nameFirstChild, " +
            "name_second_child = :nameSecondChild, start_date_type = :startDateType, pregnancy_type = :pregnancyType, " +
            "child_genre = :childGenre, end_reason = :endReason WHERE local_id = :localId"
    )
    abstract suspend fun update(
        localId: Long, ended: Boolean?, startDateSeconds: Int, endDateSeconds: Int?,
        ecographyRedatingDays: Int?, assumedDeliveryDateSeconds: Int?, fixedDeliveryDateSeconds: Int?,
        nameFirstChild: String?, nameSecondChild: String?, startDateType: PregnancyDateType,
        pregnancyType: PregnancyType?, childGenre: ChildGenre?, endReason: PregnancyEndReason?
    )

    /**
     * Uses the same column list as the local-id update but is keyed by server_id and also sets
     * synced = 1. It rewrites every row carrying that server id.
     */
    @Query(
        "UPDATE pregnancies SET ended = :ended, start_date_seconds = :startDateSeconds, end_date_seconds = :endDateSeconds, " +
            "ecography_redating_days = :ecographyRedatingDays, assumed_delivery_date_seconds = :assumedDeliveryDateSeconds, " +
            "fixed_delivery_date_seconds = :fixedDeliveryDateSeconds, name_first_child = :nameFirstChild, " +
            "name_second_child = :nameSecondChild, start_date_type = :startDateType, pregnancy_type = :pregnancyType, " +
            "child_genre = :childGenre, end_reason = :endReason, synced = 1 WHERE server_id = :serverId"
    )
    abstract suspend fun updateByServerId(
        serverId: Long, ended: Boolean?, startDateSeconds: Int, endDateSeconds: Int?,
        ecographyRedatingDays: Int?, assumedDeliveryDateSeconds: Int?, fixedDeliveryDateSeconds: Int?,
        nameFirstChild: String?, nameSecondChild: String?, startDateType: PregnancyDateType,
        pregnancyType: PregnancyType?, childGenre: ChildGenre?, endReason: PregnancyEndReason?
    )

    /**
     * Stores the server id for the local row, then the server's values, in one transaction.
     */
    @Transaction
    open suspend fun serverUpdated(
        id: Long, serverId: Long, ended: Boolean?, startDateSeconds: Int, endDateSeconds: Int?,
        ecographyRedatingDays: Int?, assumedDeliveryDateSeconds: Int?, fixedDeliveryDateSeconds: Int?,
        nameFirstChild: String?, nameSecondChild: String?, startDateType: PregnancyDateType,
        pregnancyType: PregnancyType?, childGenre: ChildGenre?, endReason: PregnancyEndReason?
    ) {
        // Both statements address the row by local id. Running them in one transaction means an
        // exception in either leaves the row with neither change.
        serverSynced(id, serverId)
        update(
            id, ended, startDateSeconds, endDateSeconds, ecographyRedatingDays,
            assumedDeliveryDateSeconds, fixedDeliveryDateSeconds, nameFirstChild, nameSecondChild,
            startDateType, pregnancyType, childGenre, endReason
        )
    }
}
