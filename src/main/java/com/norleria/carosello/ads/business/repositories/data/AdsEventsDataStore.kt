/*
 * Contract for storing ad click and impression events and marking how far each one has been
 * delivered. saveAdEvent returns a Long id, and that id is later flagged on its own as tracked on
 * Firehose and as tracked on third parties. The two create methods are not suspending; they build
 * event data from DatabaseAdData and a LocationService.
 */
package com.norleria.carosello.ads.business.repositories.data

import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAdEvent
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.core.location.LocationService

internal interface AdsEventsDataStore {
    suspend fun saveAdEvent(eventData: AdEventData): Long

    suspend fun getUntrackedEvents(): List<DatabaseAdEvent>

    suspend fun trackedOnFirehose(eventID: Long)

    suspend fun trackedOnThirdParts(eventID: Long)

    suspend fun deleteTrackedEvents()

    fun createClickEvent(
        databaseAdData: DatabaseAdData,
        locationService: LocationService
    ): AdEventData

    fun createImpressionEvent(
        databaseAdData: DatabaseAdData,
        locationService: LocationService
    ): AdEventData
}
