/*
 * The local ad storage over the ads and images DAOs. Network ads are stored as ad rows and image records;
 * an image already stored keeps its record, so a file downloaded by an earlier sync is not fetched again.
 * An ad is read back with its image and, when it has one, its bubble image; an ad without its image record
 * counts as not found.
 */
package com.norleria.carosello.ads.business.repositories.data.impls

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.mappers.DatabaseAdDataToAdInfoMapper
import com.norleria.carosello.ads.business.repositories.mappers.NetworkAdToDatabaseAdDataMapper
import com.norleria.carosello.ads.database.dao.AdsDao
import com.norleria.carosello.ads.database.dao.AdsImagesDao
import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAd
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.errors.KTError
import com.norleria.core.errors.RecordNotFound
import com.norleria.core.io.MPFile
import com.norleria.core.utils.flow.Either

internal class AdsDatabaseDataStoreImpl(
    private val adsDao: AdsDao,
    private val adsImagesDao: AdsImagesDao,
    private val networkAdToDatabaseAdDataMapper: NetworkAdToDatabaseAdDataMapper,
    private val databaseAdDataToAdInfoMapper: DatabaseAdDataToAdInfoMapper,
) : AdsDatabaseDataStore {

    override suspend fun saveNetworkAds(networkAds: Array<NetworkAd>) {
        val data = networkAds.map { networkAdToDatabaseAdDataMapper.to(it) }
        // Images go first, since the ad rows refer to them by name.
        val newImages = data.flatMap { listOfNotNull(it.databaseAdImage, it.databaseAdBubbleImage) }
            .distinctBy { it.name }
            .filter { adsImagesDao.getImage(it.name) == null }
        adsImagesDao.insertAdImage(newImages.toTypedArray())
        adsDao.insertAd(data.map { it.databaseAd }.toTypedArray())
    }

    override suspend fun getImagesToDownload(): List<DatabaseAdImage> = adsImagesDao.getNotDownloadedImages()

    /** The file is named after its image. */
    override suspend fun saveImageFilePath(image: MPFile) {
        adsImagesDao.setImageFilePath(name = image.fileName, filePath = image.completePath)
    }

    override suspend fun getAdInfo(spaceName: String): Either<AdInfo, KTError> =
        getDatabaseAdData(spaceName).let {
            if (it.isSuccess) Either.Success(databaseAdDataToAdInfoMapper.to(it.value)) else Either.Failure(it.error)
        }

    override suspend fun getAdsInfo(like: String): List<AdInfo> =
        adsDao.getAds(like).mapNotNull { ad -> databaseAdData(ad)?.let { databaseAdDataToAdInfoMapper.to(it) } }

    override suspend fun getDatabaseAdData(spaceName: String): Either<DatabaseAdData, KTError> =
        adsDao.getAd(spaceName)?.let { databaseAdData(it) }?.let { Either.Success(it) } ?: Either.Failure(RecordNotFound)

    override suspend fun clearAds() {
        adsDao.clearAds()
    }

    override suspend fun getImages(): List<DatabaseAdImage> = adsImagesDao.getAllImages()

    override suspend fun getUnusedImages(): List<DatabaseAdImage> = adsImagesDao.getUnusedImages()

    override suspend fun deleteUnusedImages(databaseAdImage: List<DatabaseAdImage>) {
        adsImagesDao.deleteImages(databaseAdImage)
    }

    private suspend fun databaseAdData(ad: DatabaseAd): DatabaseAdData? {
        val image = adsImagesDao.getImage(ad.imageName) ?: return null
        return DatabaseAdData(ad, image, ad.bubbleImageName?.let { adsImagesDao.getImage(it) })
    }
}
