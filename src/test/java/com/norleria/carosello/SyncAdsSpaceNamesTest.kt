/*
 * Runs SyncAdsImpl against an AdsApi that returns a fixed map of two ads, an in-memory Store and a
 * downloader that throws. A sync clears the store, saves the ads that have an image under their
 * map key, and then looks up each space of the answer. The lookups go through getDatabaseAdData,
 * so Store answers them from what was saved. Store reports no images to download, so the throwing
 * downloader is never reached unless the sync downloads regardless.
 */
package com.norleria.carosello

import com.norleria.carosello.ads.business.models.AdInfo
import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.carosello.ads.business.repositories.mappers.NetworkAdToDatabaseAdDataMapper
import com.norleria.carosello.ads.business.repositories.workers.impls.SyncAdsImpl
import com.norleria.carosello.ads.database.helper.DatabaseAdData
import com.norleria.carosello.ads.database.models.DatabaseAdImage
import com.norleria.carosello.ads.errors.AdDownloadError
import com.norleria.carosello.ads.network.apis.AdsApi
import com.norleria.carosello.ads.network.downloader.AdDownloader
import com.norleria.carosello.ads.network.downloader.AdDownloaderResult
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.carosello.ads.network.models.NetworkAdTracking
import com.norleria.core.errors.KTError
import com.norleria.core.errors.RecordNotFound
import com.norleria.core.io.MPFile
import com.norleria.core.io.StorageDirectoryType
import com.norleria.core.utils.flow.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A sync stores every ad under its space name, the key of the server's answer, and skips ads without an image. */
class SyncAdsSpaceNamesTest {
    /**
     * spaceId repeats the id, and no space name is passed, so any name the ad later carries comes
     * from the sync.
     */
    private fun ad(id: Long, imageUrl: String) = NetworkAd(
        networkId = id, spaceId = id, imageName = "ad_$id.webp", imageUrl = imageUrl, bubbleImageName = null,
        bubbleImageUrl = "", typeName = null, name = null, campaignName = null,
        tracking = NetworkAdTracking("https://ads.example/c/$id", "GET", "https://tracker.example/i")
    )

    /**
     * Only saving, clearing and lookup by space name keep state. Image queries are empty, and
     * getAdInfo throws if called.
     */
    private class Store : AdsDatabaseDataStore {
        val saved = mutableListOf<NetworkAd>()
        // Set by clearAds, so the test can check that the sync cleared old ads.
        var cleared = false

        override suspend fun saveNetworkAds(networkAds: Array<NetworkAd>) {
            // Ads from repeated calls accumulate in one list.
            saved += networkAds
        }

        override suspend fun getDatabaseAdData(spaceName: String): Either<DatabaseAdData, KTError> =
            saved.find { it.spaceName == spaceName }?.let { Either.Success(NetworkAdToDatabaseAdDataMapper().to(it)) }
                ?: Either.Failure(RecordNotFound)

        // An empty list leaves nothing to download, so the downloader stays unused.
        override suspend fun getImagesToDownload(): List<DatabaseAdImage> = emptyList()
        override suspend fun saveImageFilePath(image: MPFile) = Unit
        override suspend fun getAdInfo(spaceName: String): Either<AdInfo, KTError> = throw UnsupportedOperationException()
        override suspend fun getAdsInfo(like: String): List<AdInfo> = emptyList()
        override suspend fun clearAds() {
            cleared = true
        }
        override suspend fun getImages(): List<DatabaseAdImage> = emptyList()
        override suspend fun getUnusedImages(): List<DatabaseAdImage> = emptyList()
        override suspend fun deleteUnusedImages(databaseAdImage: List<DatabaseAdImage>) = Unit
    }

    @Test
    fun adsAreStoredUnderTheirKeysAndAdsWithoutImageAreLeftOut() = runBlocking {
        // The second ad's image URL is a single space, which the sync treats as having no image.
        val answer = mapOf("dashboard_pregnancy" to ad(1, "https://cdn.example/1.webp"), "popup_baby" to ad(2, " "))
        val api = object : AdsApi {
            override suspend fun getAds(os: String, size: String): Either<Map<String, NetworkAd>, KTError> = Either.Success(answer)
        }
        val downloader = object : AdDownloader {
            // Throwing here makes any download attempt fail the test.
            override suspend fun submit(databaseAdImage: DatabaseAdImage, toDir: StorageDirectoryType): Either<AdDownloaderResult, AdDownloadError> =
                throw UnsupportedOperationException()
        }
        val store = Store()

        // The os and form factor go to the api, which ignores them here.
        val errors = SyncAdsImpl(api, store, downloader).submit(AdsOs.Android, AdsFormFactor.Phone)

        // The sync must clear the store before saving.
        assertEquals(true, store.cleared)
        // Only dashboard_pregnancy is saved, and its space name is the key of the answer.
        assertEquals(listOf("dashboard_pregnancy"), store.saved.map { it.spaceName })
        // The saved ad is ad 1, not the one with the blank image.
        assertEquals(1L, store.saved.single().networkId)
        // Every space of the answer is checked, so the skipped one is reported as not found.
        assertEquals(listOf<KTError>(RecordNotFound), errors)
    }
}
