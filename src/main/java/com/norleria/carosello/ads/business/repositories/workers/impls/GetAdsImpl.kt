/*
 * Forwards the like filter to the ads database store and returns its AdInfo list as it is, with no
 * filtering or sorting added here.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.workers.GetAds

/**
 * Concrete implementation of [GetAds]
 *
 * @param adsDatabaseDataStore data store of the ads database
 */
internal class GetAdsImpl(
    private val adsDatabaseDataStore: AdsDatabaseDataStore
) : GetAds {

    /**
     * An empty list is returned as a normal result, not as an error.
     */
    override suspend fun submit(like: String): List<AdInfo> {
        return adsDatabaseDataStore.getAdsInfo(
            like = like
        )
    }
}
