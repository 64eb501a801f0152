/*
 * Adds or edits entities with one request each and merges the responses into a single EntityState
 * under the slug. SendMethod decides both the HTTP method, through httpMethod(), and the URL
 * shape. Requests run in list order, and outcome then concatenates ids, elements and errors from
 * the successful responses, with the KTError of each failed request added to the errors.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.models.remoteDataModelOf
import com.norleria.core.errors.KTError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.models.SendMethod
import com.norleria.imamma.tools.api.models.httpMethod
import com.norleria.imamma.tools.api.workers.SyncApiSend
import com.norleria.imamma.tools.api.workers.SyncApiWork

internal class BatchSend(
  private val slug: String,
  private val method: SendMethod,
  private val syncApiWork: SyncApiWork<EntityState>
) : SyncApiSend {
  override suspend fun submit(url: String, entities: List<Syncable>): Either<RemoteDataModel<EntityState>, KTError> {
    // Each request carries only its own entity and no filters, so a failure affects only that
    // entity's share of the merged result.
    val results = entities
      .map { url(method, url, it) }
      .zip(entities)
      .map { syncApiWork.submit(
        url = it.first,
        withMethod = method.httpMethod(),
        forSyncables = listOf(it.second),
        filters = emptyList()
        )
      }
    // Always wrapped as success, even when every per-entity request returned a KTError; those
    // errors travel in the merged errors list.
    return success(outcome(results))
  }

  /**
   * Add posts to the collection URL itself, while Edit targets the item, so serverId 12 gives the
   * base URL followed by /12.
   */
  private fun url(method: SendMethod, baseUrl: String, syncable: Syncable) =
    when (method) {
      SendMethod.Add -> baseUrl
      SendMethod.Edit -> "$baseUrl/${syncable.serverId}"
    }

  private fun outcome(
    results: List<Either<RemoteDataModel<EntityState>, KTError>>
  ): RemoteDataModel<EntityState> =
    remoteDataModelOf(
      slug = slug,
      value = EntityState(
        slug,
        results.map { ids(it) }.flatten(),
        results.map { elements(it) }.flatten(),
        results.firstOrNull()?.let { updatedDateTime(it) }
      ),
      errors = results.map { errors(it) }.flatten()
    )

  /**
   * A null ids list in any response entry counts as empty; KTError results add nothing.
   */
  private fun ids(result: Either<RemoteDataModel<EntityState>, KTError>) =
    if (result.isSuccess) result.value.data
      .map { it.value.ids ?: emptyList() }
      .flatten()
    else
      emptyList()

  private fun elements(result: Either<RemoteDataModel<EntityState>, KTError>) =
    if (result.isSuccess) result.value.data
      .map { it.value.elements }
      .flatten()
    else
      emptyList()

  private fun errors(result: Either<RemoteDataModel<EntityState>, KTError>) =
    if (result.isSuccess) result.value.errors
    else listOf(result.error)

  /**
   * Reads updatedDateTime from the data entry keyed by the slug; a failed result or a missing key
   * gives null.
   */
  private fun updatedDateTime(result: Either<RemoteDataModel<EntityState>, KTError>) =
    if (result.isSuccess) {
      result.value?.data
        ?.get(slug)
        ?.updatedDateTime
    }
    else null
}
