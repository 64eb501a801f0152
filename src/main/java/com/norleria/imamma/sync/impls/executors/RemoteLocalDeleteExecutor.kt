/*
 * Deletes entities on the server in one batch, then deletes the matching local entities. If the
 * batch call itself fails, its error is returned and nothing local is removed. Otherwise the
 * per-item errors are gathered into one MultiError.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.utils.RemoteLocalDelete
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.network.models.errors.NetworkError
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

class RemoteLocalDeleteExecutor(
    private val syncApi: SyncApi, private val syncDatabaseDataStore: SyncDatabaseDataStore
) : OperationExecutor<RemoteLocalDelete> {
    override suspend fun execute(
        operations: List<RemoteLocalDelete>
    ): KTError? {
        val serverSyncables = operations.map { it.remoteSyncable }

        val remoteSyncablesResult = syncApi.delete(serverSyncables)

        if (remoteSyncablesResult.isFailure) {
            return remoteSyncablesResult.error
        }

        // Only NetworkError entries carry a slug and appIdentifier to match against a local
        // entity, so errors of other types never stop a local deletion.
        val networkErrors =
            remoteSyncablesResult.value.errors.filterIsInstance<NetworkError>()

        // Local entities whose remote deletion reported an error are kept
        val localSyncables = operations.map { it.localSyncable }.filter { syncable ->
            networkErrors.none { networkError ->
                networkError.slug == syncable.slug() && networkError.appIdentifier == syncable.localId
            }
        }

        syncDatabaseDataStore.delete(localSyncables)

        // Every per-item error is returned, including non-network errors whose local entities were
        // already deleted.
        return if (remoteSyncablesResult.value.errors.isNotEmpty()) {
            MultiError(remoteSyncablesResult.value.errors)
        } else null
    }
}
