/*
 * Removes the syncables of all given local-delete operations from the sync database in a single
 * call. The store's result is not inspected, so it always returns null.
 */
package com.norleria.imamma.sync.impls.executors

import com.norleria.core.cloud.utils.LocalDelete
import com.norleria.core.errors.KTError
import com.norleria.imamma.sync.database.SyncDatabaseDataStore
import com.norleria.imamma.sync.interfaces.OperationExecutor

internal class LocalDeleteExecutor(private val syncDatabaseDataStore: SyncDatabaseDataStore) : OperationExecutor<LocalDelete> {

	override suspend fun execute(operations: List<LocalDelete>): KTError? {
		syncDatabaseDataStore.delete(operations.map { it.syncable } )
		return null
	}

}
