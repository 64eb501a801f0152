/*
 * Defines the single suspending fetch that returns Updates or a KTError, which the repository
 * calls and caches.
 */
package com.norleria.imamma.app_updates.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.app_updates.models.business.Updates

/**
 * Gets the [Updates] / [KTError]
 */
interface GetAppUpdates {
    suspend fun get(): Either<Updates, KTError>
}
