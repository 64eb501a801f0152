package com.norleria.carosello.ads.business.repositories.workers

import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.core.errors.KTError

/**
 * Worker in charge of sync the ads data
 */
internal interface SyncAds {

    /**
     * Downloads all the information about the available spaces, their ads and images
     *
     * @param os the operating system to get the specific ads
     * @param size form factor of the screen
     * @return a list of [KTError] for those spaces updates that could not be applied.
     */
    suspend fun submit(
        os: AdsOs,
        size: AdsFormFactor
    ): List<KTError>
}
