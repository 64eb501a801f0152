package com.norleria.imamma.app_updates.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.app_updates.models.business.Updates

/**
 * [AppUpdatesRepository] getter for the app updates, retrieved from the cloud.
 * @see get Gets either the [Updates] or the [KTError].
 */
interface AppUpdatesRepository {

    /**
     * Gets either the [Updates] or the [KTError]
     */
    suspend fun get(): Either<Updates, KTError>

    /**
     * Returns [Updates] data value for the current runTime session.
     */
    fun cachedUpdates(): Updates?

}
