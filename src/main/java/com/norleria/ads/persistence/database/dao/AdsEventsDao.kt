/*
 * Room access to stored ad events, each tracked separately on two channels whose 0/1 flags are set
 * by id; rows are deleted only once both flags are 1.
 */
package com.norleria.ads.persistence.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norleria.ads.common.models.ad.AdEvent

@Dao
interface AdsEventsDao {
    /**
     * REPLACE overwrites an event with the same key; the returned array holds the row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg adEvent: AdEvent): LongArray

    @Query("SELECT * FROM adsEvents WHERE id = :id")
    suspend fun get(id: Long): AdEvent?

    @Query("SELECT * FROM adsEvents WHERE tracked_firehose = 0")
    suspend fun getAllFirehoseUntracked(): List<AdEvent>

    @Query("SELECT * FROM adsEvents WHERE tracked_third_parts = 0")
    suspend fun getAllThirdPartsUntracked(): List<AdEvent>

    @Query("UPDATE adsEvents SET tracked_firehose = 1 WHERE id = :id")
    suspend fun trackOnFirehose(id: Long)

    @Query("UPDATE adsEvents SET tracked_third_parts = 1 WHERE id = :id")
    suspend fun trackOnThirdParts(id: Long)

    @Query("DELETE FROM adsEvents WHERE tracked_firehose = 1 AND tracked_third_parts = 1")
    suspend fun deleteTracked()
}
