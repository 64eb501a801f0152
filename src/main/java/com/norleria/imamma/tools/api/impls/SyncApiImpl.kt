/*
 * Routes the four sync operations to their worker objects, each getting the same URL built once at
 * construction. Get receives filters, while add, edit and delete receive entities, and every
 * result is returned from its worker unchanged.
 */
package com.norleria.imamma.tools.api.impls

import com.norleria.core.cloud.api.SyncApi
import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.workers.SyncApiDelete
import com.norleria.imamma.tools.api.workers.SyncApiGet
import com.norleria.imamma.tools.api.workers.SyncApiSend

/**
 * Add and edit share the SyncApiSend type, so which request each makes depends only on the
 * instance passed for it; swapping those two arguments swaps the operations.
 */
internal class SyncApiImpl(
    baseUrl: String,
    endPoint: String,
    private val syncApiGet: SyncApiGet,
    private val syncApiAdd: SyncApiSend,
    private val syncApiEdit: SyncApiSend,
    private val syncApiDelete: SyncApiDelete
) : SyncApi {

    /**
     * Plain concatenation with no separator added: base "A" and endpoint "/b" give "A/b", so the
     * slash must come from one of the two.
     */
    private val url: String = baseUrl + endPoint

    override suspend fun get(
        filters: List<Filter>
    ): Either<RemoteDataModel<EntityState>, KTError> = syncApiGet.submit(
        url = url,
        filters = filters
    )

    override suspend fun add(
        entities: List<Syncable>
    ): Either<RemoteDataModel<EntityState>, KTError> = syncApiAdd.submit(
        url = url,
        entities = entities
    )

    override suspend fun edit(
        entities: List<Syncable>
    ): Either<RemoteDataModel<EntityState>, KTError> = syncApiEdit.submit(
        url = url,
        entities = entities
    )

    /**
     * Unlike the other operations, delete yields a list of Longs instead of entity state.
     */
    override suspend fun delete(
        entities: List<Syncable>
    ): Either<RemoteDataModel<List<Long>>, KTError> = syncApiDelete.submit(
        url = url,
        entities = entities
    )
}
