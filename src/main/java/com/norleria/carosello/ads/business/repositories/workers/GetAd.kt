package com.norleria.carosello.ads.business.repositories.workers

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

/**
 * Worker in charge of getting [AdInfo]
 */
interface GetAd {

    /**
     * Fetches an ads given a [spaceName]
     *
     * @param spaceName space name of the advertisement space
     * @return the [AdInfo] or a [KTError]
     */
    suspend fun submit(spaceName: String): Either<AdInfo, KTError>
}
