/*
 * Declares the remote calls for development checkpoints: fetching the stage list and submitting
 * one check for a child. Both suspend and return an Either holding either remote data or a
 * KTError.
 */
package com.norleria.imamma.development_checkpoints.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages

public interface DevelopmentStagesApi {
    public suspend fun get():
            Either<RemoteDataModel<NetworkDevelopmentStages>, KTError>

    public suspend fun check(childId: Long, checkId: Long):
            Either<RemoteDataModel<NetworkCheckResponse>, KTError>
}
