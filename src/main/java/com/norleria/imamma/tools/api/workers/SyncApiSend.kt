/*
 * Declares the add-or-edit contract, implemented by OneShotSend with one request and by BatchSend
 * with one request per entity, both returning EntityState or KTError.
 */
package com.norleria.imamma.tools.api.workers

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface SyncApiSend {
  suspend fun submit(url: String, entities: List<Syncable>): Either<RemoteDataModel<EntityState>, KTError>
}
