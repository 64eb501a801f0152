/*
 * Assembles the ads object graph by hand and hands out the pieces that UI code needs. Carosello
 * lazily builds an AdsRepository from a database, two network clients, a downloader, event stores
 * and click and impression trackers. It caches that repository together with an
 * ActionTrackRepository, which is created as a side effect of the same build. A second
 * ActionTrackRepository, with no database, is built lazily for native views and shares only the
 * Kinesis sink and the logger. The create* factories return fresh objects on each call but wire
 * them to these cached repositories, so adsRepository() must run before adsActionTrackRepository
 * is read.
 */
package com.norleria.carosello

import com.norleria.carosello.ads.business.repositories.AdsRepository
import com.norleria.carosello.ads.business.repositories.data.impls.AdsDatabaseDataStoreImpl
import com.norleria.carosello.ads.business.repositories.data.impls.AdsEventsDataStoreImpl
import com.norleria.carosello.ads.business.repositories.impls.AdsRepositoryImpl
import com.norleria.carosello.ads.business.repositories.mappers.DatabaseAdDataToAdEventDataMapper
import com.norleria.carosello.ads.business.repositories.mappers.DatabaseAdDataToAdInfoMapper
import com.norleria.carosello.ads.business.repositories.mappers.NetworkAdToDatabaseAdDataMapper
import com.norleria.carosello.ads.business.repositories.workers.impls.DeleteTrackedEventsImpl
import com.norleria.carosello.ads.business.repositories.workers.impls.DeleteUnusedImagesImpl
import com.norleria.carosello.ads.business.repositories.workers.impls.GetAdImpl
import com.norleria.carosello.ads.business.repositories.workers.impls.GetAdsImpl
import com.norleria.carosello.ads.business.repositories.workers.impls.SubmitUntrackedEventsImpl
import com.norleria.carosello.ads.business.repositories.workers.impls.SyncAdsImpl
import com.norleria.carosello.ads.database.AdsDatabase
import com.norleria.carosello.ads.database.dao.impls.AdsDaoImpl
import com.norleria.carosello.ads.database.dao.impls.AdsEventsDaoImpl
import com.norleria.carosello.ads.database.dao.impls.AdsImagesDaoImpl
import com.norleria.carosello.ads.network.apis.impls.AdsApiImpl
import com.norleria.carosello.ads.network.apis.impls.ThirdPartsApiImpl
import com.norleria.carosello.ads.network.downloader.AdDownloaderImpl
import com.norleria.carosello.ads.tracking.impls.AdTrackClick
import com.norleria.carosello.ads.tracking.impls.AdTrackImpression
import com.norleria.carosello.ads.tracking.impls.ThirdPartsEventSubmit
import com.norleria.carosello.ads.ui.logic.AdBehavior
import com.norleria.carosello.ads.ui.logic.AdLoader
import com.norleria.carosello.ads.ui.logic.impls.AdBehaviorImpl
import com.norleria.carosello.ads.ui.logic.impls.AdLoaderImpl
import com.norleria.carosello.ads.ui.logic.impls.AdTracking
import com.norleria.carosello.common.repositories.ActionTrackRepository
import com.norleria.carosello.common.repositories.impls.ActionTrackRepositoryImpl
import com.norleria.carosello.common.tracking.ClickEventType
import com.norleria.carosello.common.tracking.ImpressionEventType
import com.norleria.carosello.common.tracking.Kinesis
import com.norleria.carosello.common.tracking.impls.CommonEventSubmit
import com.norleria.carosello.common.ui.logic.Tracking
import com.norleria.carosello.native_tracking.tracking.impls.NativeTrack
import com.norleria.carosello.native_tracking.ui.logic.impls.NativeTracking
import com.norleria.core.LANG_HEADER
import com.norleria.core.location.impl.LocationServiceImpl
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.downloader.impl.DownloaderImpl
import com.norleria.core.utils.events.impls.CachedBusImpl
import com.norleria.core.utils.logging.Logger

class Carosello(
    private val kinesis: Kinesis,
    debug: Boolean = false
) {

    /**
     * Shared by every NetworkClient, loader and tracking object built here; the debug flag reaches
     * nothing but this logger.
     */
    val logger = Logger(debug)

    /**
     * Read only when the ads graph is built, so a new value has no effect until that graph is
     * rebuilt.
     */
    private var baseUrl: String = "https://api.ads-platform.example/api"

    // Rebuilds the ads repository so that it uses the new base URL
    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
        // Clearing the cache makes the call below build a whole new graph, including a new
        // database handle, new network clients and a new adsActionTrackRepository; loaders and
        // trackings created earlier keep the previous instances.
        adsRepository = null
        adsRepository()
    }

    /**
     * Null until first use; it is set in adsRepository() together with adsActionTrackRepository.
     */
    private var adsRepository: AdsRepository? = null

    /**
     * Assigned only inside the adsRepository() build, never on its own.
     */
    private var adsActionTrackRepository: ActionTrackRepository? = null

    private var nativeActionTrackRepository: ActionTrackRepository? = null

    /**
     * Created once with the instance and not rebuilt by setBaseUrl.
     */
    val globalAdBehavior: AdBehavior = AdBehaviorImpl()

    /**
     * Returns the cached repository, building the full graph on the first call or after setBaseUrl
     * has cleared it.
     */
    fun adsRepository(): AdsRepository {

        if (adsRepository == null) {
            adsRepository = run {
                val adsDatabase = AdsDatabase.createDatabase()

                val adsDatabaseDataStore =
                    AdsDatabaseDataStoreImpl(
                        AdsDaoImpl(adsDatabase.advQueries),
                        AdsImagesDaoImpl(adsDatabase.advImagesQueries),
                        NetworkAdToDatabaseAdDataMapper(),
                        DatabaseAdDataToAdInfoMapper()
                    )

                val adDownloader =
                    AdDownloaderImpl(
                        DownloaderImpl(NetworkClient(logger = logger, globalHeaders = mapOf(LANG_HEADER)))
                    )

                val cachedBus = CachedBusImpl()

                // This client is shared by the ads API and the third-party event API, while the
                // image downloader gets its own client with the same language header.
                val apiNetworkClient = NetworkClient(logger = logger, globalHeaders = mapOf(LANG_HEADER))

                val adsApi = AdsApiImpl(
                    baseUrl,
                    apiNetworkClient
                )

                val syncAds = SyncAdsImpl(adsApi, adsDatabaseDataStore, adDownloader)

                val locationService = LocationServiceImpl()

                // The two mappers differ only in the event type they are given, one for clicks and
                // one for impressions.
                val adsEventsDataStore =
                    AdsEventsDataStoreImpl(
                        AdsEventsDaoImpl(adsDatabase.advEventsQueries),
                        DatabaseAdDataToAdEventDataMapper(ClickEventType),
                        DatabaseAdDataToAdEventDataMapper(ImpressionEventType)
                    )

                val commonEventSubmit = CommonEventSubmit(kinesis)

                val adTrackClick =
                    AdTrackClick(
                        commonEventSubmit,
                        locationService,
                        adsDatabaseDataStore,
                        adsEventsDataStore
                    )

                val thirdPartsEventSubmit =
                    ThirdPartsEventSubmit(
                        ThirdPartsApiImpl(apiNetworkClient)
                    )

                val adTrackImpression =
                    AdTrackImpression(
                        commonEventSubmit,
                        locationService,
                        adsDatabaseDataStore,
                        adsEventsDataStore,
                        thirdPartsEventSubmit
                    )

                val deleteUnusedImages = DeleteUnusedImagesImpl(adsDatabaseDataStore)

                // Receives the same click and impression trackers that live tracking uses, plus
                // the event store.
                val submitUntrackedEvents =
                    SubmitUntrackedEventsImpl(
                        adTrackClick,
                        adTrackImpression,
                        adsEventsDataStore
                    )

                val deleteTrackedEvents = DeleteTrackedEventsImpl(adsEventsDataStore)

                val getAd = GetAdImpl(adsDatabaseDataStore)
                val getAds = GetAdsImpl(adsDatabaseDataStore)

                // Set as a side effect of this build, so this repository shares adTrackClick and
                // adTrackImpression with the repository's workers; createAdTracking depends on it
                // being assigned here.
                adsActionTrackRepository =
                    ActionTrackRepositoryImpl(adTrackClick, adTrackImpression)

                AdsRepositoryImpl(
                    cachedBus,
                    getAd,
                    getAds,
                    syncAds,
                    deleteUnusedImages,
                    submitUntrackedEvents,
                    deleteTrackedEvents
                )
            }
        }

        // Non-null here because the branch above assigns it whenever it was null.
        return adsRepository!!
    }

    /**
     * Lazily builds click and impression trackers with their own CommonEventSubmit and
     * LocationServiceImpl and no database; setBaseUrl never resets this one.
     */
    private fun nativeTrackRepository(): ActionTrackRepository {

        if (nativeActionTrackRepository == null) {
            nativeActionTrackRepository = run {

                val commonEventSubmit = CommonEventSubmit(kinesis)
                val locationService = LocationServiceImpl()

                // Both trackers share one submitter and one location service and differ only in
                // the event type passed first.
                val trackClick =
                    NativeTrack(
                        ClickEventType,
                        commonEventSubmit,
                        locationService
                    )

                val trackImpression =
                    NativeTrack(
                        ImpressionEventType,
                        commonEventSubmit,
                        locationService
                    )

                ActionTrackRepositoryImpl(trackClick, trackImpression)
            }
        }

        return nativeActionTrackRepository!!
    }


    /**
     * Arguments are evaluated left to right, so adsRepository() runs first and has already
     * assigned adsActionTrackRepository before the !! reads it.
     */
    fun createAdTracking(): Tracking =
        AdTracking(
            adsRepository(),
            adsActionTrackRepository!!,
            logger
        )


    /**
     * Returns a new loader on every call, all backed by the one cached repository.
     */
    fun createAdLoader(): AdLoader =
        AdLoaderImpl(
            adsRepository(),
            logger
        )


    /**
     * Each call returns a new NativeTracking that shares the single cached native repository.
     */
    fun createNativeTracking(): Tracking =
        NativeTracking(
            nativeTrackRepository(),
            logger
        )

}
