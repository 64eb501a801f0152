/*
 * Converts an ad received from the network into the records kept locally. These are the ad row,
 * with the nested tracking fields copied into its own columns, a main image record and an optional
 * bubble image record.
 */
package com.norleria.carosello.ads.business.repositories.mappers

import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAd
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.utils.mapper.Mapper

/**
 * Mapper to transform [NetworkAd] into [DatabaseAdData]
 */
internal open class NetworkAdToDatabaseAdDataMapper : Mapper<NetworkAd, DatabaseAdData> {

    override fun to(input: NetworkAd): DatabaseAdData {
        // Both image records are created with filePath left blank; only the name and URL come from
        // the ad. The bubble record exists only when bubbleImageName is non-null, and its URL is
        // copied even if it is null. The ad row itself always keeps bubbleImageUrl and
        // bubbleImageName as received, so a URL without a name is stored on the row but gets no
        // image record.
        return DatabaseAdData(
            databaseAd = DatabaseAd(
                adId = input.networkId,
                spaceId = input.spaceId,
                imageName = input.imageName,
                imageUrl = input.imageUrl,
                bubbleImageUrl = input.bubbleImageUrl,
                clickUrl = input.tracking.clicksUrl,
                impressionUrl = input.tracking.impressionsUrl,
                impressionsExtras = input.tracking.impressionsExtras,
                impressionMethod = input.tracking.impressionsMethod,
                name = input.name,
                typeName = input.typeName,
                campaignName = input.campaignName,
                bubbleImageName = input.bubbleImageName,
                spaceName = input.spaceName
            ),
            databaseAdImage = DatabaseAdImage(
                name = input.imageName,
                url = input.imageUrl,
                filePath = ""
            ),
            databaseAdBubbleImage = input.bubbleImageName?.let { bubbleImageName ->
                DatabaseAdImage(
                    name = bubbleImageName,
                    url = input.bubbleImageUrl,
                    filePath = ""
                )
            }
        )
    }
}
