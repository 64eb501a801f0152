/*
 * Implements AdsDao over the generated AdvQueries by mapping between DatabaseAd and the Adv row.
 * Writes copy each field into a row and flatten impressionsExtras with the map adapter. Reads run
 * the generated query and rebuild DatabaseAd, decoding the extras back into a map. The adapter is
 * applied by hand here because the database is built with an adapter only for adv_events. Null
 * extras stay null in both directions.
 */
package com.norleria.carosello.ads.database.dao.impls

import com.norleria.carosello.Adv
import com.norleria.carosello.AdvQueries
import com.norleria.carosello.ads.database.adapters.mapOfStringStringAdapter
import com.norleria.carosello.ads.database.dao.AdsDao
import com.norleria.carosello.ads.database.models.DatabaseAd

internal class AdsDaoImpl(private val queries: AdvQueries) : AdsDao {
    override suspend fun insertAd(ads: Array<DatabaseAd>) {
        // One transaction covers the whole batch, so if any insert throws, none of the ads are
        // kept. An empty array writes nothing.
        queries.transaction {
            ads.forEach { ad ->
                queries.insertAd(
                    Adv(
                        space_name = ad.spaceName,
                        ad_id = ad.adId,
                        space_id = ad.spaceId,
                        image_name = ad.imageName,
                        image_url = ad.imageUrl,
                        bubble_image_name = ad.bubbleImageName,
                        bubble_image_url = ad.bubbleImageUrl,
                        type_name = ad.typeName,
                        name = ad.name,
                        campaign_name = ad.campaignName,
                        tracking_clicks_url = ad.clickUrl,
                        tracking_impressions_url = ad.impressionUrl,
                        tracking_impressions_method = ad.impressionMethod,
                        tracking_impressions_extras = ad.impressionsExtras?.let {
                            mapOfStringStringAdapter.encode(it)
                        }
                    )
                )
            }
        }
    }

    /**
     * executeAsOneOrNull yields null when no row has this space name, and it throws if more than
     * one row does.
     */
    override suspend fun getAd(spaceName: String): DatabaseAd? = queries.getAd(spaceName)
        .executeAsOneOrNull()
        ?.let { ads ->
            DatabaseAd(
                spaceName = ads.space_name,
                adId = ads.ad_id,
                spaceId = ads.space_id,
                imageName = ads.image_name,
                imageUrl = ads.image_url,

                clickUrl = ads.tracking_clicks_url,
                impressionUrl = ads.tracking_impressions_url,
                impressionMethod = ads.tracking_impressions_method,
                name = ads.name,
                typeName = ads.type_name,
                campaignName = ads.campaign_name,
                impressionsExtras = ads.tracking_impressions_extras?.let {
                    // A stored empty string decodes to an empty map, not to null.
                    mapOfStringStringAdapter.decode(it)
                },
                bubbleImageName = ads.bubble_image_name,
                bubbleImageUrl = ads.bubble_image_url
            )
        }

    /**
     * This row mapping repeats the one in getAd, so a new column has to be added in both places.
     * No matching rows gives an empty list.
     */
    override suspend fun getAds(like: String): List<DatabaseAd> = queries.getAds(like)
        .executeAsList()
        .map { ads ->
            DatabaseAd(
                spaceName = ads.space_name,
                adId = ads.ad_id,
                spaceId = ads.space_id,
                imageName = ads.image_name,
                imageUrl = ads.image_url,

                clickUrl = ads.tracking_clicks_url,
                impressionUrl = ads.tracking_impressions_url,
                impressionMethod = ads.tracking_impressions_method,
                name = ads.name,
                typeName = ads.type_name,
                campaignName = ads.campaign_name,
                impressionsExtras = ads.tracking_impressions_extras?.let {
                    mapOfStringStringAdapter.decode(it)
                },
                bubbleImageName = ads.bubble_image_name,
                bubbleImageUrl = ads.bubble_image_url
            )
        }

    override suspend fun clearAds() {
        queries.clearAds()
    }
}
