/*
 * Contract for syncing ads for an OS and form factor, reading them by space name, and cleaning up
 * events and images. Failures come back as values: lists of KTError, an Either, or a nullable
 * RecordNotFound. Callers must inspect each result, because failures are not thrown.
 */
package com.norleria.carosello.ads.business.repositories

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.core.errors.KTError
import com.norleria.core.errors.RecordNotFound
import com.norleria.core.utils.flow.Either

interface AdsRepository {
    suspend fun syncAds(os: AdsOs, size: AdsFormFactor): List<KTError>

    suspend fun getAd(spaceName: String): Either<AdInfo, KTError>

    suspend fun getAds(like: String = ""): List<AdInfo>

    suspend fun submitUntrackedEvents(): List<KTError>

    suspend fun deleteTrackedEvents()

    suspend fun deleteUnusedImages(): RecordNotFound?
}
