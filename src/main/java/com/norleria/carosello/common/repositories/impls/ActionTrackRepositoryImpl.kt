/*
 * Takes both TrackEvent instances through the constructor, so click and impression use the
 * interface's default delegation unchanged.
 */
package com.norleria.carosello.common.repositories.impls

import com.norleria.carosello.common.repositories.ActionTrackRepository
import com.norleria.carosello.common.tracking.TrackEvent

class ActionTrackRepositoryImpl(
    override val trackClick: TrackEvent,
    override val trackImpression: TrackEvent
) : ActionTrackRepository
