package com.norleria.carosello.ads.business.repositories.workers

import com.norleria.carosello.ads.business.models.AdInfo

/**
 * Worker in charge of getting [AdInfo] list
 */
internal interface GetAds {

    /**
     * Fetches a list of ads matching the given like filter
     *
     * @param like the like filter for the name
     * @return a [AdInfo] list
     */
    suspend fun submit(like: String): List<AdInfo>
}
