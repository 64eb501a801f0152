/*
 * Holds one geo-tagged event; NativeTrack fills type with the event name and coordinates as
 * decimal strings.
 */
package com.norleria.carosello.native_tracking.tracking

import com.norleria.carosello.common.tracking.EventType
import com.norleria.carosello.common.tracking.GeoEventData

data class NativeEventData(
        override val type: String,
        override val eventType: EventType,
        override val latitude: String,
        override val longitude: String,
) : GeoEventData
