/*
 * Pushes a batch of locally added syncables to the server and writes the server's answer back into
 * the local sync database. Operations are grouped by slug, turned into network form carrying the
 * parent's server id, and sent in one add call. On success, returned entities are mapped back to
 * database form with the parent's local id, matched to existing local rows, passed through the
 * post-process hook and saved in one edit.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider
import com.norleria.core.cloud.utils.RemoteAdd
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

class RemoteAddExecutor(
    private val syncApi: SyncApi,
    private val syncDatabaseDataStore: SyncDatabaseDataStore,
    private val syncMapperProvider: SyncMapperProvider,
    private val databaseSyncablePostProcess: (databaseSyncable: Syncable, netSyncable: Syncable) -> Syncable? = { _, netSyncable -> netSyncable }
) : OperationExecutor<RemoteAdd> {


    override suspend fun execute(operations: List<RemoteAdd>): KTError? {
        val groupedOperations = operations.groupBy { it.syncable.slug() }
        val remoteOperations = groupedOperations.remoteSyncablesOf()
        val remoteAddResult = syncApi.add(remoteOperations)

        // A failed call returns before any local write, so the database stays unchanged.
        if (remoteAddResult.isFailure) {
            return remoteAddResult.error
        }

        val responseValue = remoteAddResult.value
        val databaseSyncable = responseValue.data.localSyncablesOf()

        val multiError = syncDatabaseDataStore.edit(
            databaseSyncable.mapNotNull { syncable ->
                val localValue = syncDatabaseDataStore.get(syncable.slug(), syncable.localId)
                localValue?.let { databaseSyncablePostProcess(localValue, syncable) }
            }
        ).value2

        // Server-reported and database errors are merged, so partial success still reports every
        // failure.
        val errors = responseValue.errors + multiError.errors

        return if (errors.isNotEmpty()) MultiError(errors)
        else null
    }

    private suspend fun Map<String, List<RemoteAdd>>.remoteSyncablesOf(): List<Syncable> {
        return flatMap { (slug, operations) ->
            val syncMapper = syncMapperProvider.syncMapperFor(slug)
            operations.mapNotNull { syncOperation ->
                val syncable = syncOperation.syncable
                val parentSyncable = syncable.localParentSyncableOf()

                // With no mapper for the slug, the operation is dropped and never sent.
                syncMapper?.toNetwork(parentSyncable?.serverId, syncable)
            }
        }
    }

    private suspend fun Map<String, EntityState>.localSyncablesOf(): List<Syncable> {
        return values.flatMap {
            val slug = it.slug
            val syncMapper = syncMapperProvider.syncMapperFor(slug)

            it.elements.mapNotNull { remoteSyncable ->
                val parentSyncable = remoteSyncable.remoteParentSyncableOf()

                // The response's parentId is a server id, so the parent's local id is found by
                // matching serverId.
                syncMapper?.toDatabase(parentSyncable?.localId, remoteSyncable.localId, remoteSyncable)
            }
        }
    }

    private suspend fun Syncable.localParentSyncableOf(): Syncable? {
        return syncDatabaseDataStore.get(parentSlug()).elements
            .find { it.localId == parentId }
    }

    private suspend fun Syncable.remoteParentSyncableOf(): Syncable? {
        return syncDatabaseDataStore.get(parentSlug()).elements
            .find { it.serverId == parentId }
    }
}
