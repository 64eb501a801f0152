/*
 * Deletes entities one request at a time and folds the per-request outcomes into one
 * RemoteDataModel under the given slug. submit builds each entity's URL and runs each DELETE
 * through SyncApiWork in list order, then outcome merges ids and errors from the successful
 * responses.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.cloud.models.remoteDataModelOf
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.workers.SyncApiDelete
import com.norleria.imamma.tools.api.workers.SyncApiWork

/** Purpose: Send each object to backend for deletion in its own request,
 * merging the results into one */
internal class BatchDelete(
  private val slug: String,
  private val syncApiWork: SyncApiWork<List<Long>>
) : SyncApiDelete {
  override suspend fun submit(
    url: String,
    entities: List<Syncable>
  ): Either<RemoteDataModel<List<Long>>, KTError> {
    // Zipping pairs each item URL with its entity because both lists have the same length;
    // serverId 12 yields the base URL followed by /12, sent with that single entity and no
    // filters.
    val results = entities
      .map { "$url/${it.serverId}" }
      .zip(entities)
      .map { syncApiWork.submit(
        url = it.first,
        withMethod = HttpMethod.Delete,
        forSyncables = listOf(it.second),
        filters = emptyList()
      )
    }

    // Always returns success; a request that failed is seen only by its ids being missing from the
    // merged data.
    return success(outcome(results))
  }

  private fun outcome(
    results: List<Either<RemoteDataModel<List<Long>>, KTError>>
  ): RemoteDataModel<List<Long>> =
    remoteDataModelOf(
      slug = slug,
      value = results.map { ids(it) }.flatten(),
      errors = results.map { errors(it) }.flatten()
    )

  /**
   * Flattens every id list found in the response's data entries; a KTError result contributes no
   * ids.
   */
  private fun ids(result: Either<RemoteDataModel<List<Long>>, KTError>) =
    if (result.isSuccess) result.value.data
      .map { it.value }
      .flatten()
    else
      emptyList()

  /**
   * Carries forward errors reported inside a successful response; a KTError itself is not turned
   * into an entry here.
   */
  private fun errors(result: Either<RemoteDataModel<List<Long>>, KTError>) =
    if (result.isSuccess) result.value.errors
    else emptyList()
}
