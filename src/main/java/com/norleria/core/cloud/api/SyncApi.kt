/*
 * Remote sync contract where each suspend call returns an Either holding a RemoteDataModel or a
 * KTError. get accepts optional filters and defaults to none, while add and edit send Syncable
 * lists and receive EntityState per key.
 */
package com.norleria.core.cloud.api

import com.norleria.core.cloud.models.EntityState
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either

interface SyncApi {
    suspend fun get(filters: List<Filter> = emptyList()): Either<RemoteDataModel<EntityState>, KTError>
    suspend fun add(entities: List<Syncable>): Either<RemoteDataModel<EntityState>, KTError>
    suspend fun edit(entities: List<Syncable>): Either<RemoteDataModel<EntityState>, KTError>
    /**
     * delete returns lists of Long per key, not EntityState.
     */
    suspend fun delete(entities: List<Syncable>): Either<RemoteDataModel<List<Long>>, KTError>
}
