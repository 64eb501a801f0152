/*
 * Routes click and impression requests by name to the two TrackEvent instances an implementer
 * supplies, and returns each submit's error list unchanged.
 */
package com.norleria.carosello.common.repositories

import com.norleria.carosello.common.tracking.TrackEvent
import com.norleria.core.errors.KTError

interface ActionTrackRepository {

    suspend fun click(name: String): List<KTError> = trackClick.submit(name)

    suspend fun impression(name: String): List<KTError> = trackImpression.submit(name)

    val trackClick: TrackEvent
    val trackImpression: TrackEvent
}
