/*
 * Looks up the ad for one space by passing the space name to the ads database store. It returns
 * the store's Either unchanged, holding either the AdInfo or the store's error.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.workers.GetAd
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

/**
 * Concrete implementation of [GetAd]
 *
 * @param adsDatabaseDataStore data store of the ads database
 */
internal class GetAdImpl(
    private val adsDatabaseDataStore: AdsDatabaseDataStore
) : GetAd {

    /**
     * Nothing checks spaceName here, so the store alone decides the result for a blank or unknown
     * name.
     */
    override suspend fun submit(spaceName: String): Either<AdInfo, KTError> {
        return adsDatabaseDataStore.getAdInfo(spaceName)
    }
}
