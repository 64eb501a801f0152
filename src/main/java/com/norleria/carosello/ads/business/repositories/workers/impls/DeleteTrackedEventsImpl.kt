/*
 * Removes ad events that are already tracked by handing the whole job to the events data store,
 * with no logic of its own.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.repositories.data.AdsEventsDataStore
import com.norleria.carosello.ads.business.repositories.workers.DeleteTrackedEvents

/**
 * Concrete implementation of [DeleteTrackedEvents]
 *
 * @param adsEventsDataStore data store of the ad events
 */
internal class DeleteTrackedEventsImpl(
    private val adsEventsDataStore: AdsEventsDataStore
) : DeleteTrackedEvents {

    /**
     * Any exception from the data store reaches the caller unchanged, because nothing here catches
     * it.
     */
    override suspend fun submit() {
        adsEventsDataStore.deleteTrackedEvents()
    }
}
