/*
 * Implements the ads repository by passing each operation to its worker's submit and returning
 * that result. syncAds also checks the sync result and posts it on the CachedBus with postSticky.
 * It picks a failure or completion event name depending on that result.
 */
package com.norleria.carosello.ads.business.repositories.impls

import com.norleria.carosello.ads.business.repositories.AdsRepository
import com.norleria.carosello.ads.business.repositories.enums.AdsFormFactor
import com.norleria.carosello.ads.business.repositories.enums.AdsOs
import com.norleria.carosello.ads.business.repositories.workers.DeleteTrackedEvents
import com.norleria.carosello.ads.business.repositories.workers.DeleteUnusedImages
import com.norleria.carosello.ads.business.repositories.workers.GetAd
import com.norleria.carosello.ads.business.repositories.workers.GetAds
import com.norleria.carosello.ads.business.repositories.workers.SubmitUntrackedEvents
import com.norleria.carosello.ads.business.repositories.workers.SyncAds
import com.norleria.carosello.ads.errors.AdsUnrecoverableError
import com.norleria.core.utils.events.CachedBus

internal class AdsRepositoryImpl(
    private val bus: CachedBus,
    private val getAd: GetAd,
    private val getAds: GetAds,
    private val syncAds: SyncAds,
    private val deleteUnusedImages: DeleteUnusedImages,
    private val submitUntrackedEvents: SubmitUntrackedEvents,
    private val deleteTrackedEvents: DeleteTrackedEvents,
) : AdsRepository {

    //region getters
    override suspend fun getAd(spaceName: String) = getAd.submit(spaceName)

    override suspend fun getAds(like: String) = getAds.submit(like)
    //endregion

    override suspend fun submitUntrackedEvents() = submitUntrackedEvents.submit()

    /**
     * The block body discards the worker's result, so callers always get Unit.
     */
    override suspend fun deleteTrackedEvents() {
        deleteTrackedEvents.submit()
    }

    override suspend fun deleteUnusedImages() = deleteUnusedImages.submit()

    /**
     * also returns the submit result unchanged. The bus post is only a side effect that runs after
     * submit finishes.
     */
    override suspend fun syncAds(os: AdsOs, size: AdsFormFactor) = syncAds.submit(os, size).also {
        // A single AdsUnrecoverableError in the result is enough to report the whole sync as
        // failed.
        if (it.contains(AdsUnrecoverableError)) {
            bus.postSticky(
                key = "mp_carosello_event_sync_failed",
                value = it
            )
        } else {
            // In both branches the full result is sent as the payload.
            bus.postSticky(
                key = "mp_carosello_event_sync_completed",
                value = it
            )
        }
    }
}
