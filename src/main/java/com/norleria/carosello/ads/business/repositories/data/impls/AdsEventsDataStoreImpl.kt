/*
 * Writes ad tracking events to the database through AdsEventsDao and builds click and impression
 * event data. New rows start untracked. The trackedOn methods flag rows by id, getUntrackedEvents
 * collects pending rows and deleteTrackedEvents removes finished ones. Created events carry the
 * device's last known coordinates.
 */
package com.norleria.carosello.ads.business.repositories.data.impls

import com.norleria.carosello.ads.business.repositories.data.AdsEventsDataStore
import com.norleria.carosello.ads.business.repositories.mappers.DatabaseAdDataToAdEventDataMapper
import com.norleria.carosello.ads.database.dao.AdsEventsDao
import com.norleria.carosello.ads.database.enums.DatabaseAdEventType
import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAdEvent
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.core.location.LocationService

/**
 * The two mappers share one type, so only the order in which they are passed decides which one
 * builds clicks and which builds impressions.
 */
internal class AdsEventsDataStoreImpl(
    private val adsEventsDao: AdsEventsDao,
    private val clickEventDataMapper: DatabaseAdDataToAdEventDataMapper,
    private val impressionEventDataMapper: DatabaseAdDataToAdEventDataMapper,
) : AdsEventsDataStore {

    /**
     * Each new row is untracked on both sides, so getUntrackedEvents picks it up. The DAO insert
     * result is returned as is.
     */
    override suspend fun saveAdEvent(eventData: AdEventData) =
        adsEventsDao.insertAdEvent(DatabaseAdEvent(
            id = eventData.databaseID,
            adId = eventData.adId,
            type = DatabaseAdEventType.fromType(eventData.eventType),
            dateTimeMillis = eventData.dateTimeMillis,
            timeZoneId = eventData.timeZone,
            spaceId = eventData.spaceId,
            spaceName = eventData.type,
            adName = eventData.adName,
            typeName = eventData.spaceType,
            campaignName = eventData.campaignName,
            clickUrl = eventData.clickUrl,
            impressionUrl = eventData.impressionUrl,
            impressionMethod = eventData.impressionMethod,
            impressionsExtras = eventData.impressionsExtras,
            firehose = DEFAULT_FIREHOSE_NOT_TRACKED,
            thirdParts = DEFAULT_THIRD_PARTS_NOT_TRACKED
        ))

    override suspend fun trackedOnFirehose(eventID: Long) {
        adsEventsDao.trackedOnFirehose(eventID)
    }

    override suspend fun trackedOnThirdParts(eventID: Long) {
        adsEventsDao.trackedOnThirdParts(eventID)
    }

    /**
     * Firehose-untracked rows come first, then third-party-untracked ones. The lists are joined
     * without removing duplicates, so a row returned by both queries appears twice.
     */
    override suspend fun getUntrackedEvents(): List<DatabaseAdEvent> =
        adsEventsDao.getAllFirehoseUntrackedAdEvents() + adsEventsDao.getAllThirdPartsUntrackedAdEvents()

    override suspend fun deleteTrackedEvents() {
        adsEventsDao.deleteTrackedAdEvents()
    }

    /**
     * Maps the stored ad with the click mapper, then replaces its coordinates with the current
     * location.
     */
    override fun createClickEvent(databaseAdData: DatabaseAdData, locationService: LocationService) =
        injectCoordinates(locationService, mapper = clickEventDataMapper.to(databaseAdData))

    /**
     * Same flow as createClickEvent, but with the impression mapper.
     */
    override fun createImpressionEvent(databaseAdData: DatabaseAdData, locationService: LocationService) =
        injectCoordinates(locationService, mapper = impressionEventDataMapper.to(databaseAdData))

    /**
     * Returns a copy with coordinates as strings. For example, a location at 45.5, 9.2 gives
     * "45.5" and "9.2". With no last location, both become "0.0".
     */
    private fun injectCoordinates(locationService: LocationService, mapper: AdEventData): AdEventData {
        val coordinates = locationService.lastLocation()

        val latitude = coordinates?.run { latitude.toString() } ?: DEFAULT_COORDINATE
        val longitude = coordinates?.run { longitude.toString() } ?: DEFAULT_COORDINATE

        return mapper.copy(latitude = latitude, longitude = longitude)
    }

    private companion object {
        const val DEFAULT_FIREHOSE_NOT_TRACKED = false
        const val DEFAULT_THIRD_PARTS_NOT_TRACKED = false
        const val DEFAULT_COORDINATE = "0.0"
    }
}
