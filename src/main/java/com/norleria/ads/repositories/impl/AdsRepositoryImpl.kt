/*
 * Serves ad records per space from an in-memory map backed by the local database, and also handles
 * stored images and sync. getAd consults the map first and falls back to the DAO, caching only
 * records that were found. syncAds clears the map before queuing the sync worker, so later lookups
 * read the database again. getAds and deleteUnusedImages go straight to the DAO, and every method
 * runs on Dispatchers.IO.
 */
package com.norleria.ads.repositories.impl

import com.norleria.ads.cloud.requests.SyncAdsCloudWorker
import com.norleria.ads.core.interfaces.AdsRepository
import com.norleria.ads.persistence.database.dao.AdsDao
import com.norleria.ads.persistence.database.models.AdInfo
import com.norleria.ads.repositories.AbsAdsRepository
import com.norleria.ads.utils.FileUtil
import com.norleria.commons.RecordNotFound
import com.norleria.commons.core.interfaces.cloud.util.CloudWorkerOptions
import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

/**
 * AdsRepositoryImpl is the implementation of the AdsRepository, responsible for handling
 * the logic for ads related data. It extends AbsAdsRepository and implements the AdsRepository interface.
 *
 * @property adsDao The DAO for ads, responsible for interacting with the local database.
 */
class AdsRepositoryImpl(
    private val adsDao: AdsDao
) : AbsAdsRepository(), AdsRepository {
    /**
     * A map to keep track of ads and their corresponding space names to optimize
     * ad data retrieval by reducing the number of database queries.
     */
    private val adsCache: MutableMap<String, AdInfo> = ConcurrentHashMap()

    /**
     * Fetches a specific AdInfo record based on the provided space name.
     * The function first checks the cache to see if the AdInfo is available there,
     * if not, it queries the local database to fetch the ad.
     *
     * @param spaceName The name of the space to fetch the ad for.
     * @return An Either object containing either an AdInfo record or an error if the ad was not found.
     */
    override suspend fun getAd(spaceName: String): Either<AdInfo, ObError> = withContext(Dispatchers.IO) {
        // For example, the first getAd for a space misses the map, reads the DAO and stores the
        // result, and a second call with the same name returns the stored AdInfo without touching
        // the database.
        val adInfo: AdInfo? = adsCache[spaceName]
        if (adInfo != null) {
            adsCache[spaceName] = adInfo
            return@withContext success(adInfo)
        }

        val adInfoDb = adsDao.getAd(spaceName)
        // A missing record is never cached, so each later call for that space queries the database
        // again until a row exists.
        if (adInfoDb == null) {
            return@withContext error(RecordNotFound)
        }
        adsCache[spaceName] = adInfoDb
        return@withContext success(adInfoDb)
    }

    /**
     * Fetches the ads from the local database that match the given pattern.
     *
     * @param like The pattern to match the ads with.
     * @return A list of AdInfo records that match the given pattern.
     */
    override suspend fun getAds(like: String): List<AdInfo> = withContext(Dispatchers.IO) {
        // The pattern is passed on unchanged, and how it is matched is defined by the DAO query.
        adsDao.getAds(like)
    }

    /**
     * Deletes all unused images from the local database and removes their associated files.
     */
    override suspend fun deleteUnusedImages(): Unit = withContext(Dispatchers.IO) {
        val images = adsDao.getUnusedImages()
        // All unused rows are deleted in one call before any file is removed, and images whose
        // filePath is null lose only their database row.
        adsDao.deleteImages(*images.toTypedArray())
        images.forEach { image -> image.filePath?.let { FileUtil.remove(it) } }
    }

    /**
     * Clears the cached ads and schedules the ads synchronization worker.
     */
    override suspend fun syncAds(): Unit = withContext(Dispatchers.IO) {
        // The map is cleared before the worker is queued, so no lookup made after this call
        // returns an entry cached before it.
        adsCache.clear()
        cloud.work(SyncAdsCloudWorker::class, options = CloudWorkerOptions(name = "ads_sync"))
    }
}
