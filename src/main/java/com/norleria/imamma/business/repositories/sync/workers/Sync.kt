/*
 * Contract for a worker that syncs local data with remote storage and returns the errors it met.
 */
package com.norleria.imamma.business.repositories.sync.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.filter.Filter

interface Sync {
    // Asynchronously synchronize local database with remote storage
    suspend fun submit(filters: List<Filter> = emptyList()): List<KTError>
}
