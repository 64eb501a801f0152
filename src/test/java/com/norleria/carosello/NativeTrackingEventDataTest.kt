/*
 * Calls NativeTrack with an event type, an EventSubmit and a LocationService, and checks the
 * single event it submits and the errors it returns. Submit records events and accepts or refuses
 * them by a fixed flag. location gives a fixed last location and never sends updates.
 */
package com.norleria.carosello

import com.norleria.carosello.common.errors.EventSubmitError
import com.norleria.carosello.common.errors.NativeTrackingError
import com.norleria.carosello.common.tracking.ClickEventType
import com.norleria.carosello.common.tracking.EventData
import com.norleria.carosello.common.tracking.EventSubmit
import com.norleria.carosello.common.tracking.ImpressionEventType
import com.norleria.carosello.native_tracking.tracking.NativeEventData
import com.norleria.carosello.native_tracking.tracking.impls.NativeTrack
import com.norleria.core.location.Coordinates
import com.norleria.core.location.LocationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The event data of a native (non-ad) view's tracking: the action name, the event type and the last known coordinates. */
class NativeTrackingEventDataTest {
    /**
     * Every event is kept in submitted whatever accept is, so a refused event can still be
     * inspected.
     */
    private class Submit(private val accept: Boolean) : EventSubmit {
        val submitted = mutableListOf<EventData>()

        override suspend fun submit(eventData: EventData): Boolean {
            submitted += eventData
            // false makes NativeTrack treat the submit as refused.
            return accept
        }
    }

    /**
     * The update callback is never called, so any coordinates must come from lastLocation.
     */
    private fun location(coordinates: Coordinates?) = object : LocationService {
        override fun lastLocation() = coordinates
        override fun location(update: (Coordinates) -> Boolean) = Unit
    }

    @Test
    fun theEventCarriesTheNameTypeAndLastLocation() = runBlocking {
        val submit = Submit(accept = true)

        // The constructor takes the event type, the submit and the location service; submit takes
        // the action name.
        val errors = NativeTrack(ClickEventType, submit, location(Coordinates(45.5, 9.2))).submit("share_button")

        assertTrue(errors.isEmpty())
        // The coordinates are compared as strings: 45.5 and 9.2 become "45.5" and "9.2".
        assertEquals(NativeEventData("share_button", ClickEventType, "45.5", "9.2"), submit.submitted.single())
    }

    @Test
    fun withoutALocationTheCoordinatesAreZero() = runBlocking {
        val submit = Submit(accept = true)

        NativeTrack(ImpressionEventType, submit, location(null)).submit("banner_home")

        // With no last location, both coordinates read "0.0".
        assertEquals(NativeEventData("banner_home", ImpressionEventType, "0.0", "0.0"), submit.submitted.single())
    }

    @Test
    fun aRefusedSubmitReportsTheActionAndTheEventType() = runBlocking {
        val errors = NativeTrack(ClickEventType, Submit(accept = false), location(null)).submit("share_button")

        // A refusal gives two errors in this order: one naming the action, then one naming the
        // event type.
        assertEquals(listOf(EventSubmitError("share_button"), NativeTrackingError(ClickEventType)), errors)
    }
}
