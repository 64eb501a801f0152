/*
 * Resends every event the store lists as untracked. Each event goes by its type to either the
 * click tracker or the impression tracker, and the errors those trackers return are gathered into
 * one list for the caller.
 */
package com.norleria.carosello.ads.business.repositories.workers.impls

import com.norleria.carosello.ads.business.repositories.data.AdsEventsDataStore
import com.norleria.carosello.ads.business.repositories.workers.SubmitUntrackedEvents
import com.norleria.carosello.ads.database.enums.DatabaseAdEventType
import com.norleria.carosello.common.tracking.TrackEvent
import com.norleria.core.errors.KTError

/**
 * Concrete implementation of [SubmitUntrackedEvents]
 *
 * @param trackClick track click to use
 * @param trackImpression track impression to use
 * @param adsEventsDataStore data store of the ad events
 */
internal class SubmitUntrackedEventsImpl(
    private val trackClick: TrackEvent,
    private val trackImpression: TrackEvent,
    private val adsEventsDataStore: AdsEventsDataStore
) : SubmitUntrackedEvents {

    override suspend fun submit(): List<KTError> {
        val untrackedEvents = adsEventsDataStore.getUntrackedEvents()
        val trackingErrors = mutableListOf<KTError>()

        // Events are sent one at a time, in the order the store returns them. A failing event does
        // not stop the loop, so later events are still sent and their errors added.
        untrackedEvents.forEach { adEvent ->
            when (adEvent.type) {
                DatabaseAdEventType.Click -> {
                    // Only the event's space name goes to the tracker, not the event record
                    // itself.
                    trackingErrors.addAll(trackClick.submit(adEvent.spaceName))
                }
                DatabaseAdEventType.Impression -> {
                    trackingErrors.addAll(trackImpression.submit(adEvent.spaceName))
                }
            }
        }

        // Hand back a copy of the collected errors
        return List(trackingErrors.size) { index -> trackingErrors[index] }
    }
}
