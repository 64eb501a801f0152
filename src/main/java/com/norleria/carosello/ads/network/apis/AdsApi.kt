/*
 * Contract for fetching ads for a given OS and size, returning either a map of ads or an error.
 */
package com.norleria.carosello.ads.network.apis

import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface AdsApi {
    suspend fun getAds(os: String, size: String): Either<Map<String, NetworkAd>, KTError>
}
