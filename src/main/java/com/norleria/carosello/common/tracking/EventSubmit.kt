/*
 * Sends one EventData; TrackEventData treats a false result as a submission failure.
 */
package com.norleria.carosello.common.tracking

interface EventSubmit {
    suspend fun submit(eventData: EventData): Boolean
}
