/*
 * Applies a batch of local edits to the sync database. Edits are grouped by slug, turned into
 * database records by that slug's mapper with their parent's local id, merged with the stored
 * copy, then written in one edit call. Edits with no mapper or no stored record are dropped.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider
import com.norleria.core.cloud.utils.LocalEdit
import com.norleria.core.errors.KTError
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

class LocalEditExecutor(
    private val syncDatabaseDataStore: SyncDatabaseDataStore,
    private val syncMapperProvider: SyncMapperProvider,

    // Combines the stored syncable with the locally edited one; by default the edited one wins
    private val databaseSyncablePostProcess: (
        databaseSyncable: Syncable, editedLocalSyncable: Syncable
    ) -> Syncable = { _, editedLocal ->
        editedLocal
    }

) : OperationExecutor<LocalEdit> {
    override suspend fun execute(operations: List<LocalEdit>): KTError? {
        val operationsBySlug = mutableMapOf<String, MutableList<LocalEdit>>()

        for (localEdit in operations) {
            // Grouping means one mapper lookup serves every edit of the same slug.
            operationsBySlug.getOrPut(localEdit.syncable.slug()) { mutableListOf() }.add(localEdit)
        }

        val localSyncables = localSyncablesOf(operationsBySlug)

        val finalSyncables = localSyncables.mapNotNull { localSyncable ->
            val dbSyncable = syncDatabaseDataStore.get(localSyncable.slug(), localSyncable.localId)
            // Only records already in the database are edited; records with no stored copy are
            // skipped, not inserted.
            dbSyncable?.let { databaseSyncablePostProcess(it, localSyncable) }
        }

        // Returns the error object only when it holds errors, so null means every write succeeded.
        return syncDatabaseDataStore.edit(finalSyncables).let { result ->
            result.value2.takeIf { it.errors.isNotEmpty() }
        }
    }

    private suspend fun localSyncablesOf(operationsBySlug: Map<String, List<LocalEdit>>): List<Syncable> {
        return operationsBySlug.flatMap { (slug, localEdits) ->
            val mapper = syncMapperProvider.syncMapperFor(slug)
            localEdits.mapNotNull { localEdit ->
                val remoteId = localEdit.localID
                val localSyncable = localEdit.syncable
                val parentSyncable = remoteParentSyncableOf(localSyncable)
                mapper?.toDatabase(parentSyncable?.localId, remoteId, localSyncable)
            }
        }
    }


    private suspend fun remoteParentSyncableOf(syncable: Syncable): Syncable? {
        // Loads all stored records of the parent slug and matches by server id; null when none
        // matches, so toDatabase gets a null parent local id.
        return syncDatabaseDataStore.get(syncable.parentSlug())
            .elements.find { it.serverId == syncable.parentId }
    }

}
