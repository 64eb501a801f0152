/*
 * Generic request contract that every worker in this package funnels through: the caller chooses
 * URL, HTTP method, entities to carry and filters, and T is the payload type returned in
 * RemoteDataModel.
 */
package com.norleria.imamma.tools.api.workers

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either

/** This is the workhorse interface which will call out to the engine in order
 * to send the requested information to the API server */
interface SyncApiWork<T> {
  suspend fun submit(
    url: String,
    withMethod: HttpMethod,
    forSyncables: List<Syncable>,
    filters: List<Filter>
  ): Either<RemoteDataModel<T>, KTError>
}
