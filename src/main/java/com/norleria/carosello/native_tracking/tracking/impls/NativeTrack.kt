/*
 * Builds location-tagged event data for one event type and turns a submit error into a list of
 * errors. toEventData reads the last known location, and onResult is called with a possible error
 * afterwards.
 */
package com.norleria.carosello.native_tracking.tracking.impls

import com.norleria.carosello.common.errors.NativeTrackingError
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.carosello.common.tracking.EventType
import com.norleria.carosello.common.tracking.TrackEventData
import com.norleria.carosello.native_tracking.tracking.NativeEventData
import com.norleria.core.errors.KTError
import com.norleria.core.location.LocationService
import com.norleria.core.success
import com.norleria.core.utils.flow.Either

class NativeTrack(
        val eventType: EventType,
        override val eventSubmit: EventSubmit,
        val locationService: LocationService,
) : TrackEventData {

    /**
     * Always succeeds; a missing location never produces an error, only default coordinates.
     */
    override suspend fun toEventData(name: String): Either<EventData, KTError> {
        val lastLocation = locationService.lastLocation()
        // With no last location both values become "0.0"; a location of 45.5, 9.2 yields "45.5"
        // and "9.2".
        val latitude = lastLocation?.latitude?.toString() ?: "0.0"
        val longitude = lastLocation?.longitude?.toString() ?: "0.0"

        return success(
                NativeEventData(name, eventType, latitude, longitude)
        )
    }

    override suspend fun onResult(
            eventData: EventData,
            error: KTError?,
    ): List<KTError> =
            if (error == null) {
                emptyList()
            } else {
                // The original error comes first, followed by a NativeTrackingError carrying this
                // track's eventType.
                listOf(error, NativeTrackingError(eventType))
            }
}
