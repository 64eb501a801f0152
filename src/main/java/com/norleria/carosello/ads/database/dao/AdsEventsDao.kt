/*
 * Declares suspending storage for ad events, each tracked separately on two channels named
 * Firehose and ThirdParts. insertAdEvent returns the Long id that the lookup and marking calls
 * take, and tracked events can be purged.
 */
package com.norleria.carosello.ads.database.dao

import com.norleria.carosello.ads.database.models.DatabaseAdEvent

internal interface AdsEventsDao {
    suspend fun insertAdEvent(event: DatabaseAdEvent): Long
    suspend fun getAdEvent(id: Long): DatabaseAdEvent?
    suspend fun getAllFirehoseUntrackedAdEvents(): List<DatabaseAdEvent>
    suspend fun getAllThirdPartsUntrackedAdEvents(): List<DatabaseAdEvent>
    suspend fun trackedOnFirehose(id: Long)
    suspend fun trackedOnThirdParts(id: Long)
    suspend fun deleteTrackedAdEvents()
}
