/*
 * Contract for local ad storage: saving ads fetched from the network, listing images still to
 * download and recording their saved file paths, and reading ads back as AdInfo or raw
 * DatabaseAdData. Removing unused images takes two calls: getUnusedImages returns the candidates,
 * and that list is then passed to deleteUnusedImages.
 */
package com.norleria.carosello.ads.business.repositories.data

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.errors.KTError
import com.norleria.core.io.MPFile
import com.norleria.core.utils.flow.Either

internal interface AdsDatabaseDataStore {
    suspend fun saveNetworkAds(networkAds: Array<NetworkAd>)

    suspend fun getImagesToDownload(): List<DatabaseAdImage>

    suspend fun saveImageFilePath(image: MPFile)

    suspend fun getAdInfo(spaceName: String): Either<AdInfo, KTError>

    suspend fun getAdsInfo(like: String): List<AdInfo>

    suspend fun getDatabaseAdData(spaceName: String): Either<DatabaseAdData, KTError>

    suspend fun clearAds()

    suspend fun getImages(): List<DatabaseAdImage>

    suspend fun getUnusedImages(): List<DatabaseAdImage>

    suspend fun deleteUnusedImages(databaseAdImage: List<DatabaseAdImage>)
}
