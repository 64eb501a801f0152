/*
 * Turns an ad name into a stored impression event and, once it is submitted, records the outcome
 * on two channels. toEventData works like the click version: it looks up the ad, creates an
 * impression event with the location service, saves it, and returns a copy that carries the saved
 * database ID. onResult first settles the Firehose side: it reports the submission error or marks
 * the row tracked by its database ID. It then always submits the same event through the separate
 * thirdParts submitter and, if that succeeds, marks the row tracked for third parties. Errors from
 * both stages are joined into one list.
 */
package com.norleria.carosello.ads.tracking.impls

import com.norleria.carosello.ads.business.repositories.data.AdsDatabaseDataStore
import com.norleria.carosello.ads.business.repositories.data.AdsEventsDataStore
import com.norleria.carosello.ads.errors.CouldNotCreateImpressionAdEventDataError
import com.norleria.carosello.ads.errors.CouldNotSaveImpressionAdEventDataToDatabaseError
import com.norleria.carosello.ads.errors.CouldNotSetFirehoseEventAsTracked
import com.norleria.carosello.ads.errors.CouldNotSetThirdPartsEventAsTracked
import com.norleria.carosello.ads.errors.ImpressionTrackingThirdPartsError
import com.norleria.carosello.ads.tracking.AdEventData
import com.norleria.carosello.common.errors.ImpressionTrackingKinesisError
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.carosello.common.tracking.TrackEventData
import com.norleria.core.errors.KTError
import com.norleria.core.location.LocationService
import com.norleria.core.utils.flow.Either
import com.norleria.core.failure
import com.norleria.core.success

internal class AdTrackImpression(
    override val eventSubmit: EventSubmit,
    val locationService: LocationService,
    val adsDatabaseDataStore: AdsDatabaseDataStore,
    val adsEventsDataStore: AdsEventsDataStore,
    val thirdParts: EventSubmit
) : TrackEventData {
    override suspend fun toEventData(name: String): Either<EventData, KTError> {
        val adDataOptional = adsDatabaseDataStore.getDatabaseAdData(name)

        // A failed lookup stops here, before any event is created or saved.
        if (adDataOptional.isFailure) {
            return failure(adDataOptional.error)
        }

        val eventData = try {
            adsEventsDataStore.createImpressionEvent(
                adDataOptional.value,
                locationService
            )
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return failure(CouldNotCreateImpressionAdEventDataError(ex))
        }

        // The database ID returned here is later used by onResult to mark Firehose tracking.
        val databaseID = try {
            adsEventsDataStore.saveAdEvent(eventData)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return failure(CouldNotSaveImpressionAdEventDataToDatabaseError(ex))
        }
        return success(eventData.copy(
            databaseID = databaseID
        ))
    }

    override suspend fun onResult(eventData: EventData, error: KTError?): List<KTError> {
        // This holds only the Firehose-stage errors. It is not returned yet, because the
        // third-party stage still has to run and add its own errors.
        val result = if (error != null) {
            listOf(
                error,
                ImpressionTrackingKinesisError
            )
        } else {
            try {
               // Reached only when submission succeeded. A failed cast or a failed update here is
               // caught below.
               adsEventsDataStore.trackedOnFirehose((eventData as AdEventData).databaseID)
               listOf()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                listOf<KTError>(CouldNotSetFirehoseEventAsTracked(ex))
            }
        }
        // Third-party tracking is attempted regardless of the Firehose outcome
        val wasSubmitted = thirdParts.submit(eventData)
        // If the third-party submit returns false, its error is added to the Firehose errors and
        // the third-party marking is skipped.
        if (wasSubmitted.not()) {
            return result + listOf(
                ImpressionTrackingThirdPartsError
            )
        }
        // Errors from both stages are concatenated. For example, a failed Firehose mark followed
        // by a failed third-party mark returns two errors.
        return result + try {
            // Third-party tracking is marked by the saved event's databaseID, as Firehose tracking is.
            adsEventsDataStore.trackedOnThirdParts((eventData as AdEventData).databaseID)
            listOf<KTError>()
        } catch (ex: Throwable) {
            ex.printStackTrace()
            listOf<KTError>(CouldNotSetThirdPartsEventAsTracked(ex))
        }
    }
}
