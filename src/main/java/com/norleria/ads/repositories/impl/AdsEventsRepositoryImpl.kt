/*
 * Records ad clicks and impressions in the local database and hands them to background cloud
 * workers for delivery. Click and impression build an AdEvent from the Ad through the private
 * event extension. Then track stores the event through the DAO, takes the generated row id and,
 * depending on the event's tracking flags, queues per-event Firehose and third-party workers with
 * that id. processUntrackedEvents schedules batch workers, and deleteTrackedEvents clears stored
 * rows; all database and scheduling work runs on Dispatchers.IO.
 */
package com.norleria.ads.repositories.impl

import androidx.work.ExistingWorkPolicy
import com.norleria.ads.cloud.requests.FirehoseTrackAllCloudWorker
import com.norleria.ads.cloud.requests.FirehoseTrackCloudWorker
import com.norleria.ads.cloud.requests.ThirdPartsTrackAllCloudWorker
import com.norleria.ads.cloud.requests.ThirdPartsTrackCloudWorker
import com.norleria.ads.common.enums.AdEventType
import com.norleria.ads.common.models.ad.Ad
import com.norleria.ads.common.models.ad.AdEvent
import com.norleria.ads.common.models.ad.AdEventTracking
import com.norleria.ads.core.interfaces.AdsEventsRepository
import com.norleria.ads.persistence.database.dao.AdsEventsDao
import com.norleria.ads.repositories.AbsAdsRepository
import com.norleria.commons.core.interfaces.cloud.util.CloudWorkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The AdsEventsRepositoryImpl class is the implementation of the AdsEventsRepository interface.
 * It handles the tracking and processing of Ad events.
 * @property adsEventsDao The DAO (Data Access Object) for accessing and modifying Ad events in the database.
 */
class AdsEventsRepositoryImpl(
    private val adsEventsDao: AdsEventsDao
) : AbsAdsRepository(), AdsEventsRepository {

    /**
     * Tracks a click event for an Ad.
     * @param ad The Ad for which to track a click event.
     */
    override suspend fun click(ad: Ad) {
        track(ad.event(AdEventType.Click))
    }

    /**
     * Tracks an impression event for an Ad.
     * @param ad The Ad for which to track an impression event.
     */
    override suspend fun impression(ad: Ad) {
        track(ad.event(AdEventType.Impression))
    }

    /**
     * Deletes all tracked Ad events.
     */
    override suspend fun deleteTrackedEvents(): Unit = withContext(Dispatchers.IO) {
        // Which rows count as tracked is decided by the DAO query, not here.
        adsEventsDao.deleteTracked()
    }

    /**
     * Processes all untracked Ad events by scheduling the Firehose and third-party track-all workers.
     */
    override suspend fun processUntrackedEvents(): Unit = withContext(Dispatchers.IO) {
        // Both workers are enqueued under fixed unique names with WorkManager's REPLACE policy, so
        // calling this while a batch job is still pending swaps that job for a fresh one instead
        // of adding a second.
        cloud.work(
            FirehoseTrackAllCloudWorker::class,
            options = CloudWorkerOptions(
                name = "firehose_track_all",
                policy = ExistingWorkPolicy.REPLACE
            )
        )
        cloud.work(
            ThirdPartsTrackAllCloudWorker::class,
            options = CloudWorkerOptions(
                name = "third_parts_track_all",
                policy = ExistingWorkPolicy.REPLACE
            )
        )
    }

    /**
     * Inserts the Ad event into the database and sends it to the Firehose and third-party trackers if enabled.
     * @param adEvent The Ad event to be tracked.
     * @return AdEventTracking The tracking settings of the event.
     */
    private suspend fun track(adEvent: AdEvent): AdEventTracking = withContext(Dispatchers.IO) {
        // The insert runs before any worker is queued, so the id sent to the workers is the stored
        // row's id rather than the 0L the event was built with; first() takes the one id returned
        // for this single inserted event.
        adEvent.id = adsEventsDao.insert(adEvent).first()

        val tracking = adEvent.eventTracking
        val id = adEvent.id

        // The two flags are checked separately, so an event may go to Firehose, to third parties,
        // to both, or to neither, in which case it is only stored.
        if (tracking.firehose) {
            cloud.send(id, FirehoseTrackCloudWorker::class)
        }

        if (tracking.thirdParts) {
            cloud.send(id, ThirdPartsTrackCloudWorker::class)
        }

        // The tracking settings are returned to the caller, but click and impression discard them.
        tracking
    }

    /**
     * Creates an AdEvent with the given AdEventType.
     * @param adEventType The type of AdEvent to be created.
     * @return AdEvent The created AdEvent with the given AdEventType.
     */
    private fun Ad.event(adEventType: AdEventType) =
        AdEvent(
            id = 0L,
            adId = id,
            type = adEventType,
            spaceId = spaceId,
            spaceName = spaceName,
            adName = name,
            campaignName = campaignName,
            typeName = typeName,
            tracking = tracking
        )
}
