/*
 * Declares the deletion contract that OneShotDelete and BatchDelete implement: submit takes a base
 * URL plus entities and returns deleted ids as Long lists, or a KTError.
 */
package com.norleria.imamma.tools.api.workers

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

/** Purpose: Send all objects to backend for deletion
 * This will only be one request - or multiple requests using Batched to Single */
interface SyncApiDelete {
  suspend fun submit(url: String, entities: List<Syncable>): Either<RemoteDataModel<List<Long>>, KTError>
}
