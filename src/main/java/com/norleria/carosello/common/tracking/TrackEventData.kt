/*
 * Turns an action name into EventData, sends it through eventSubmit, and lets onResult build the
 * final error list.
 */
package com.norleria.carosello.common.tracking

import com.norleria.carosello.common.errors.EventSubmitError
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

/**
 * Event order: toEventData, eventSubmit.submit, onResult
 */
internal interface TrackEventData: TrackEvent {
    val eventSubmit: EventSubmit
    /**
     * Map param name to EventData
     * @param name: action name
     */
    suspend fun toEventData(name: String): Either<EventData, KTError>
    suspend fun onResult(eventData: EventData, error: KTError?): List<KTError>

    override suspend fun submit(name: String): List<KTError> =
        toEventData(name).let { event ->
            if (event.isFailure) return listOf(event.error)
            val submit = eventSubmit.submit(event.value)
            // A false result from eventSubmit becomes EventSubmitError(name); on success onResult
            // receives null and decides what to return.
            val error = if (submit) null else EventSubmitError(name)
            onResult(event.value, error)
        }

}
