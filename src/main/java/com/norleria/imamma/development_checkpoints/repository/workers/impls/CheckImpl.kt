/*
 * Runs a check for a child through DevelopmentStagesApi and turns the reply into a business
 * CheckResponse. The API result first passes through remoteDataTransform, which unwraps the
 * RemoteDataModel, and then through checkResponseMapper. A failure at either stage ends as a
 * KTError.
 */
package com.norleria.imamma.development_checkpoints.repository.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.development_checkpoints.api.DevelopmentStagesApi
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse
import com.norleria.imamma.development_checkpoints.repository.workers.Check

internal class CheckImpl(
    private val developmentStagesApi: DevelopmentStagesApi,
    private val checkResponseMapper: Mapper<in NetworkCheckResponse, CheckResponse>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkCheckResponse>, KTError>.()
    -> Either<NetworkCheckResponse, KTError> = { this.remoteDataModelOutcome() }
): Check {
    override suspend fun check(childId: Long, checkId: Long): Either<CheckResponse, KTError> {
        // The transform defaults to remoteDataModelOutcome but can be swapped through the
        // constructor without touching the API call.
        val either = remoteDataTransform(
            developmentStagesApi.check(childId, checkId)
        )

        // The error is wrapped again because the incoming Either carries the network type, not
        // CheckResponse.
        return if (either.isFailure) {
            failure(either.error)
        } else {
            val response = try {
                checkResponseMapper.to(either.value)
            } catch (t: Throwable) {
                t.printStackTrace()
                // Any throwable from the mapper becomes a JsonParsingError, and this return leaves
                // check at once, so no success is built.
                return failure(JsonParsingError(t))
            }
            // Builds a fresh CheckResponse that copies only processed and failed from the mapped
            // value.
            success(
                CheckResponse(
                    processed = response.processed,
                    failed = response.failed
                )
            )
        }
    }
}
