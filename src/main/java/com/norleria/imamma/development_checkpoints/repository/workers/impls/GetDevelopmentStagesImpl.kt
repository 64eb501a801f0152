/*
 * Fetches development stages through DevelopmentStagesApi and returns them as a business
 * DevelopmentStages value. The API result is unwrapped by remoteDataTransform. A failure passes
 * its KTError on unchanged, and a success is converted by developmentStagesMapper.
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
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages
import com.norleria.imamma.development_checkpoints.repository.workers.GetDevelopmentStages

internal class GetDevelopmentStagesImpl(
    private val developmentStagesApi: DevelopmentStagesApi,
    private val developmentStagesMapper: Mapper<in NetworkDevelopmentStages, DevelopmentStages>,
    private val remoteDataTransform: Either<RemoteDataModel<NetworkDevelopmentStages>, KTError>.()
    -> Either<NetworkDevelopmentStages, KTError> = { this.remoteDataModelOutcome() }
) : GetDevelopmentStages {
    override suspend fun get(): Either<DevelopmentStages, KTError> {
        // With the default lambda, remoteDataModelOutcome decides whether the wrapped reply counts
        // as success. Another lambda can be injected through the constructor.
        val either = remoteDataTransform(
            developmentStagesApi.get()
        )

        return if (either.isFailure) {
            // The error is wrapped again because the incoming Either carries
            // NetworkDevelopmentStages, not DevelopmentStages.
            failure(either.error)
        } else {
            // Holds the mapper's DevelopmentStages output. Any throwable is printed and returned
            // as a JsonParsingError, which exits get early.
            val networkDevelopmentStages = try {
                developmentStagesMapper.to(either.value)
            } catch (t: Throwable) {
                t.printStackTrace()
                return failure(JsonParsingError(t))
            }
            success(
                DevelopmentStages(
                    months = networkDevelopmentStages.months,
                    corporate = networkDevelopmentStages.corporate,
                    checks = networkDevelopmentStages.checks
                )
            )
        }
    }
}
