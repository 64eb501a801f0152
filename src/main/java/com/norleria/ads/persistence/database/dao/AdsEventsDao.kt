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

    @Query("SELECT * FROM adv_events WHERE id = :id")
    suspend fun get(id: Long): AdEvent?

    @Query("SELECT * FROM adv_events WHERE event_tracking_firehose = 0")
    suspend fun getAllFirehoseUntracked(): List<AdEvent>

    @Query("SELECT * FROM adv_events WHERE event_tracking_third_parts = 0")
    suspend fun getAllThirdPartsUntracked(): List<AdEvent>

    @Query("UPDATE adv_events SET event_tracking_firehose = 1 WHERE id = :id")
    suspend fun trackOnFirehose(id: Long)

    @Query("UPDATE adv_events SET event_tracking_third_parts = 1 WHERE id = :id")
    suspend fun trackOnThirdParts(id: Long)

    @Query("DELETE FROM adv_events WHERE event_tracking_firehose = 1 AND event_tracking_third_parts = 1")
    suspend fun deleteTracked()
}
