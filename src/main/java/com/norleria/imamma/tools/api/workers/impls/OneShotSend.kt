/*
 * Adds or edits every entity in one request, taking the HTTP method from the configured SendMethod
 * through httpMethod() and handing the whole list to SyncApiWork.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.models.SendMethod
import com.norleria.imamma.tools.api.models.httpMethod
import com.norleria.imamma.tools.api.workers.SyncApiSend
import com.norleria.imamma.tools.api.workers.SyncApiWork

internal class OneShotSend(
  private val method: SendMethod,
  private val syncApiWork: SyncApiWork<EntityState>
) : SyncApiSend {
  /**
   * The URL is used as given for both Add and Edit, so no serverId is appended, and the worker's
   * result comes back unchanged, with no merging step.
   */
  override suspend fun submit(url: String, entities: List<Syncable>): Either<RemoteDataModel<EntityState>, KTError> =
    syncApiWork.submit(
      url = url,
      withMethod = method.httpMethod(),
      forSyncables = entities,
      filters = emptyList()
    )
}
