/*
 * Builds the display and tracking model for one ad from its stored row and its main and bubble
 * image records.
 */
package com.norleria.carosello.ads.business.repositories.mappers

import com.norleria.carosello.ads.business.models.AdImage
import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.models.Tracking
import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.core.utils.mapper.Mapper

/**
 * Mapper to transform [DatabaseAdData] into [AdInfo]
 */
internal open class DatabaseAdDataToAdInfoMapper : Mapper<DatabaseAdData, AdInfo> {

    override fun to(input: DatabaseAdData): AdInfo {
        val ad = input.databaseAd
        val adImage = input.databaseAdImage
        val adBubbleImage = input.databaseAdBubbleImage
        // The main image record is always present, and its file path is used as it is. A bubble
        // image is built only when both the bubble record and its filePath are non-null; otherwise
        // bubbleImage is null. The impression fields are grouped into Tracking, while clickUrl
        // stays at the top level.
        return AdInfo(
            spaceName = ad.spaceName,
            clickUrl = ad.clickUrl,
            image = AdImage(filePath = adImage.filePath),
            bubbleImage = adBubbleImage?.filePath?.let { path ->
                AdImage(
                    filePath = path
                )
            },
            thirdPartsTracking = Tracking(
                url = ad.impressionUrl,
                method = ad.impressionMethod,
                extras = ad.impressionsExtras
            )
        )
    }
}
