/*
 * Turns an ad name into a stored click event and later records how the event's submission went.
 * toEventData reads the ad's stored data, builds a click event with the location service, saves
 * it, and returns a copy that carries the database ID from the save. Each step that throws is
 * turned into its own error value instead of being passed up. onResult gets that same event back
 * and uses its database ID to mark it as tracked on Firehose.
 */
package com.norleria.carosello.ads.tracking.impls

import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.data.AdsEventsDataStore
import com.norleria.carosello.ads.errors.CouldNotCreateClickAdEventDataError
import com.norleria.carosello.ads.errors.CouldNotSaveClickAdEventDataToDatabaseError
import com.norleria.carosello.ads.errors.CouldNotSetFirehoseEventAsTracked
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.common.errors.ClickTrackingKinesisError
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.carosello.common.tracking.TrackEventData
import com.norleria.core.errors.KTError
import com.norleria.core.location.LocationService
import com.norleria.core.utils.flow.Either
import com.norleria.core.failure
import com.norleria.core.success

internal class AdTrackClick(
    override val eventSubmit: EventSubmit,
    val locationService: LocationService,
    val adsDatabaseDataStore: AdsDatabaseDataStore,
    val adsEventsDataStore: AdsEventsDataStore
) : TrackEventData {
    override suspend fun toEventData(name: String): Either<EventData, KTError> {
        val adDataOptional = adsDatabaseDataStore.getDatabaseAdData(name)

        // A failed lookup is returned unchanged as this method's failure, so no event is created
        // or saved.
        if (adDataOptional.isFailure) {
            return failure(adDataOptional.error)
        }

        val eventData = try {
            adsEventsDataStore.createClickEvent(
                adDataOptional.value,
                locationService
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return failure(CouldNotCreateClickAdEventDataError(ex))
        }

        // The save must come before the return so that the copy carries the ID onResult needs. For
        // example, if saveAdEvent returns 42, the returned event has databaseID 42.
        val databaseID = try {
            adsEventsDataStore.saveAdEvent(eventData)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return failure(CouldNotSaveClickAdEventDataToDatabaseError(ex))
        }
        return success(eventData.copy(
            databaseID = databaseID
        ))
    }

    override suspend fun onResult(eventData: EventData, error: KTError?): List<KTError> {
        // If submission failed, the caller's error is returned together with
        // ClickTrackingKinesisError, and the event is left unmarked.
        if (error != null) {
            return listOf(
                error,
                ClickTrackingKinesisError
            )
        }
        try {
            // An event that is not an AdEventData fails the cast inside this try, so it is
            // reported as CouldNotSetFirehoseEventAsTracked.
            adsEventsDataStore.trackedOnFirehose((eventData as AdEventData).databaseID)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return listOf(CouldNotSetFirehoseEventAsTracked(ex))
        }
        return listOf()
    }
}
