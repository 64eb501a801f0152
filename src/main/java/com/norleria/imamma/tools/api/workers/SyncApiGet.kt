/*
 * Declares the read contract, fulfilled by SyncApiGetImpl with a single GET that carries no
 * entities and returns EntityState inside a RemoteDataModel, or a KTError.
 */
package com.norleria.imamma.tools.api.workers

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either

/** Fetches entity state from the API server, narrowed by the given filters */
internal interface SyncApiGet {
  suspend fun submit(url: String, filters: List<Filter>): Either<RemoteDataModel<EntityState>, KTError>
}
