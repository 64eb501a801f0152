/*
 * Sends a batch of local edits to the server and writes the server's reply back into the local
 * database. Edits are grouped by resource slug and mapped to network form with their local
 * parent's server id, then sent in one syncApi.edit call. The reply's entries are mapped back to
 * database form with the parent found by server id. Each is matched to an existing local row,
 * passed through the post-process hook, and saved.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.mapper.SyncMapper
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider
import com.norleria.core.cloud.utils.RemoteEdit
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

class RemoteEditExecutor(
    private val syncApi: SyncApi,
    private val syncDatabaseDataStore: SyncDatabaseDataStore,
    private val syncMapperProvider: SyncMapperProvider,
    private val databaseSyncablePostProcess: (databaseSyncable: Syncable, remoteSyncable: Syncable) -> Syncable? = { _, new -> new }
) : OperationExecutor<RemoteEdit> {

    override suspend fun execute(operations: List<RemoteEdit>): KTError? {
        // Grouping lets one mapper lookup serve every edit of the same slug.
        val operationsBySlug = operations.groupBy { operation -> operation.syncable.slug() }

        val input = remoteSyncablesOf(operationsBySlug)
        val outcome = syncApi.edit(input)
        val remoteSyncables: List<Syncable> = localSyncablesFrom(outcome)
        val syncablesToCommit = remoteSyncables.mapNotNull { remoteSyncable ->
            val localSyncable = syncDatabaseDataStore.get(remoteSyncable.slug(), remoteSyncable.localId)
            // Server items whose localId has no stored row are skipped, so this path never inserts
            // new rows.
            localSyncable?.run { databaseSyncablePostProcess(this, remoteSyncable) }
        }

        // Runs even when the network call failed; the list is then empty because
        // localSyncablesFrom yields nothing on failure.
        val databaseError = syncDatabaseDataStore.edit(syncablesToCommit).value2

        // On success null is returned only if neither the server nor the database write reported
        // errors; otherwise those errors are returned, alone or alongside a network failure.
        return if (outcome.isFailure) {
            when {
                databaseError.errors.isEmpty() -> outcome.error
                else -> MultiError(databaseError.errors + outcome.error)
            }
        } else if (outcome.value.errors.isEmpty() && databaseError.errors.isEmpty()) null
        else MultiError(outcome.value.errors + databaseError.errors)
    }

    private suspend fun remoteSyncablesOf(operationsBySlug: Map<String, List<RemoteEdit>>): List<Syncable> {
        val edited = operationsBySlug.flatMap { operationsBySlugEntry ->
            val resourceSlug = operationsBySlugEntry.key
            val entityOperations = operationsBySlugEntry.value

            val mapper: SyncMapper<*, *>? = syncMapperProvider.syncMapperFor(resourceSlug)

            entityOperations.mapNotNull { editMessage ->
                val syncable = editMessage.syncable
                val localParent = localParentSyncableOf(syncable)
                // With no mapper for the slug, the edit is dropped. A missing parent passes a null
                // parent server id.
                mapper?.toNetwork(localParent?.serverId, editMessage.syncable)
            }
        }
        return edited
    }

    private suspend fun localSyncablesFrom(outcome: Either<RemoteDataModel<EntityState>, KTError>): List<Syncable> {
        val remoteEntries =
            if (outcome.isSuccess) outcome.value.data
            else emptyMap()
        val syncables = remoteEntries.flatMap { remoteDataModelEntry ->
            val resourceSlug = remoteDataModelEntry.key
            val remoteEntityState = remoteDataModelEntry.value
            val items = remoteEntityState.elements

            val mapper: SyncMapper<*, *>? = syncMapperProvider.syncMapperFor(resourceSlug)

            items.mapNotNull { syncable ->
                val remoteParent = remoteParentSyncableOf(syncable)

                // The parent's server id from the reply is translated to its local id here.
                mapper?.toDatabase(remoteParent?.localId, syncable.localId, syncable)
            }
        }
        return syncables
    }

    private suspend fun localParentSyncableOf(syncable: Syncable): Syncable? {
        val res = syncDatabaseDataStore.get(syncable.parentSlug())
        // Local syncables point at their parent by local id, hence the localId match.
        return res.elements.firstOrNull { it.localId == syncable.parentId }
    }

    // Remote syncables reference their parent by its server id.
    private suspend fun remoteParentSyncableOf(syncable: Syncable): Syncable? {
        val res = syncDatabaseDataStore.get(syncable.parentSlug())
        return res.elements.firstOrNull { it.serverId == syncable.parentId }
    }
}
