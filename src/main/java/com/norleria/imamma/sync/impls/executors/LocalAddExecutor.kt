/*
 * Stores locally requested additions as database records in one batch. Operations are grouped by
 * slug so each group shares one mapper. Each syncable is linked to its locally stored parent
 * before mapping, and the store's result decides the returned error.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.DEFAULT_UNASSIGNED_ID
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.providers.SyncMapperProvider
import com.norleria.core.cloud.utils.LocalAdd
import com.norleria.core.errors.KTError
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

internal class LocalAddExecutor(
	private val syncDatabaseDataStore: SyncDatabaseDataStore,
	private val syncMapperProvider: SyncMapperProvider
) : OperationExecutor<LocalAdd> {

	override suspend fun execute(operations: List<LocalAdd>): KTError? {
		val operationsBySlug = operations.groupBy { it.syncable.slug() }
		val localSyncables = localSyncablesOf(operationsBySlug)
		// Null means success: value2 is returned only when its error list is non-empty.
		return syncDatabaseDataStore.add(localSyncables).value2.takeIf { it.errors.isNotEmpty() }
	}

	private suspend fun localSyncablesOf(operationsBySlug: Map<String, List<LocalAdd>>): List<Syncable> {
		return operationsBySlug
			.flatMap { (slug, operations) ->
				val mapper = syncMapperProvider.syncMapperFor(slug)
				// An operation yields nothing when its slug has no mapper or toDatabase returns
				// null, so it is left out of the batch. With no matching parent, a null parent
				// local id is passed.
				operations.mapNotNull {
					val parent = remoteParentSyncableOf(it.syncable)
					mapper?.toDatabase(parent?.localId, DEFAULT_UNASSIGNED_ID, it.syncable)
				}
			}
	}

	// Looks up the locally stored parent whose server id matches the syncable's parent id.
	private suspend fun remoteParentSyncableOf(syncable: Syncable): Syncable? {
		val response = syncDatabaseDataStore.get(syncable.parentSlug())
		return response.elements.firstOrNull { it.serverId == syncable.parentId }
	}

}
