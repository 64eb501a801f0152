/*
 * Reads entity state with a single GET through SyncApiWork, forwarding the caller's filters with
 * no entities attached and returning the worker's answer directly.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.workers.SyncApiGet
import com.norleria.imamma.tools.api.workers.SyncApiWork

class SyncApiGetImpl(
  private val syncApiWork: SyncApiWork<EntityState>
) : SyncApiGet {
  /**
   * A GET here never carries entities, so forSyncables is always empty; success or KTError passes
   * through untouched.
   */
  override suspend fun submit(url: String, filters: List<Filter>): Either<RemoteDataModel<EntityState>, KTError> =
    syncApiWork.submit(
      url = url,
      withMethod = HttpMethod.Get,
      forSyncables = emptyList(),
      filters = filters
    )
}
