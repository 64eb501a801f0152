package com.norleria.carosello.ads.business.repositories.workers

/**
 * Worker in charge of deleting all the tracked events
 */
internal interface DeleteTrackedEvents {

    /**
     * Delete tracked events
     */
    suspend fun submit()
}
