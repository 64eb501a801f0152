/*
 * Keeps the last successful Updates in an atomic reference, so cachedUpdates can read it without
 * suspending while get refreshes it from the network.
 */
package com.norleria.imamma.app_updates.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.app_updates.models.business.Updates
import com.norleria.imamma.app_updates.repository.AppUpdatesRepository
import com.norleria.imamma.app_updates.repository.workers.GetAppUpdates
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

internal class AppUpdatesRepositoryImpl(
    private val getAppUpdates: GetAppUpdates
) : AppUpdatesRepository {
    private val updates: AtomicRef<Updates?> = atomic(null)

    override suspend fun get(): Either<Updates, KTError> {
        val result = getAppUpdates.get()
        // Failures leave the cache alone: if a first get yields A and a second fails,
        // cachedUpdates still returns A.
        if (result.isSuccess) updates.update { result.value }
        return result
    }

    override fun cachedUpdates(): Updates? = updates.value
}
