/*
 * Event name constants reported when an ad sync fails or completes.
 */
package com.norleria.carosello.ads

object AdsEvents {
    const val syncFailed = "mp_carosello_event_sync_failed"
    const val syncCompleted = "mp_carosello_event_sync_completed"
}
