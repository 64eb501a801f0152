/*
 * Deletes all entities with one DELETE through SyncApiWork, passing the caller's URL unchanged and
 * returning the worker's result, success or KTError, as it is.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.workers.SyncApiDelete
import com.norleria.imamma.tools.api.workers.SyncApiWork

/** Purpose: Send all objects to backend for deletion in a single request */
internal class OneShotDelete(
  private val syncApiWork: SyncApiWork<List<Long>>
) : SyncApiDelete {
  /**
   * No per-entity URL is built here, unlike BatchDelete; the whole list travels as the syncables
   * of the single request.
   */
  override suspend fun submit(
    url: String,
    entities: List<Syncable>
  ): Either<RemoteDataModel<List<Long>>, KTError> =
    syncApiWork.submit(
      url = url,
      withMethod = HttpMethod.Delete,
      forSyncables = entities,
      filters = emptyList()
    )
}
