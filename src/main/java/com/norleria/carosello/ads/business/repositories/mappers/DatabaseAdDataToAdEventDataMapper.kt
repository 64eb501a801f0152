/*
 * Builds a tracking event payload from a stored ad row, using one event type fixed at
 * construction, so each mapper instance produces events of a single kind.
 */
package com.norleria.carosello.ads.business.repositories.mappers

import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.common.tracking.EventType
import com.norleria.core.utils.mapper.Mapper

/**
 * Mapper to transform [DatabaseAdData] into [AdEventData]
 */
internal open class DatabaseAdDataToAdEventDataMapper(
    private val forEvent: EventType
) : Mapper<DatabaseAdData, AdEventData> {

    override fun to(input: DatabaseAdData): AdEventData {
        // The coordinates are always the string "0.0", whatever the input is. A null typeName
        // becomes an empty string, and every other field is copied straight from the stored ad
        // row.
        return AdEventData(
            type = input.databaseAd.spaceName,
            eventType = forEvent,
            latitude = "0.0",
            longitude = "0.0",
            adId = input.databaseAd.adId,
            spaceId = input.databaseAd.spaceId,
            spaceType = input.databaseAd.typeName.orEmpty(),
            clickUrl = input.databaseAd.clickUrl,
            impressionUrl = input.databaseAd.impressionUrl,
            impressionMethod = input.databaseAd.impressionMethod,
            adName = input.databaseAd.name,
            campaignName = input.databaseAd.campaignName,
            impressionsExtras = input.databaseAd.impressionsExtras
        )
    }
}
