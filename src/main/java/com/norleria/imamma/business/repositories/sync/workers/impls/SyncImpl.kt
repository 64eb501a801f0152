/*
 * Syncs a set of slugs by reading their local entity states from the database and their remote
 * states from the API. It then asks the builder for operations for each slug and passes all of
 * them to the executor in one call. The filters narrow the remote query, and an InstrumentsFilter
 * also narrows the slug list. Any remote error ends the run before anything is executed.
 */
package com.norleria.imamma.business.repositories.sync.workers.impls

import com.norleria.core.and
import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.utils.Operation
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Both
import com.norleria.imamma.business.repositories.sync.workers.Sync
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationsBuilder
import com.norleria.imamma.sync.interfaces.OperationsExecutor
import com.norleria.imamma.tools.api.filters.InstrumentsFilter

// Stateful General-purpose synchronization utility
class SyncImpl(
    private val slugs: List<String>,
    internal val syncApi: SyncApi,
    private val operationsBuilder: OperationsBuilder,
    private val operationsExecutor: OperationsExecutor,
    internal val syncDatabaseDataStore: SyncDatabaseDataStore,
): Sync {
    // Asynchronously synchronize local database with remote storage
    override suspend fun submit(filters: List<Filter>): List<KTError> {
        // Only the first InstrumentsFilter counts, so with values ["a"] just slug "a" is synced.
        // Without such a filter, or when its values are null, the constructor slugs are used.
        val slugs = slugs(filters)
        val localStates = localStates(slugs)
        val remote = remoteStates(filters)
        val remoteStates = remote.value1
        val errors = remote.value2.errors
        // Partial errors in a successful response also abort the run, and only the remote errors
        // are returned.
        if (errors.isNotEmpty()) return emptyList<KTError>() + errors

        val operations = operationsForSlugs(localStates, remoteStates, slugs)
        val executionErrors = operationsExecutor.execute(operations)

        // errors is empty at this point, so the result is just the execution errors.
        return executionErrors + errors
    }

    private fun slugs(filters: List<Filter>): List<String> {
        return filters
            .filterIsInstance<InstrumentsFilter>()
            .firstOrNull()?.values ?: slugs
    }

    private suspend fun localStates(slugs: List<String>): Map<String, EntityState> {
        return syncDatabaseDataStore.get(slugs)
    }

    private suspend fun remoteStates(filters: List<Filter>): Both<Map<String, EntityState>, MultiError> {
        val result = syncApi.get(filters)
        if (result.isFailure) {
            // A failed call becomes a one-element MultiError, which lets submit stop early.
            return emptyMap<String, EntityState>() and MultiError(listOf(result.error))
        }

        val value = result.value!!

        return value.data and MultiError(value.errors)
    }

    private suspend fun operationsForSlugs(
        localStates: Map<String, EntityState>,
        remoteStates: Map<String, EntityState>,
        slugs: List<String>
    ): List<Operation> {
        val operations = mutableListOf<Operation>()
        // Slugs drive the loop, so remote entries for other slugs are ignored. A slug missing from
        // either side passes null to the builder.
        slugs.forEach { slug ->
            val localState = localStates[slug]
            val remoteState = remoteStates[slug]

            val slugOperations = operationsBuilder.operationsFor(
                localState = localState,
                remoteState = remoteState
            )
            operations += slugOperations
        }

        return operations
    }
}
