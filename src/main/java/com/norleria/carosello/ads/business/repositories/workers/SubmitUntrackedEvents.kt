package com.norleria.carosello.ads.business.repositories.workers

import com.norleria.core.errors.KTError

/**
 * Worker in charge of submit untracked events
 */
internal interface SubmitUntrackedEvents {

    /**
     * Fetches all the unsent events and submit them
     *
     * @return a list of [KTError] for those events that were not tracked
     */
    suspend fun submit(): List<KTError>
}
