/*
 * Fetches a percentile from PercentilesApi, unwraps the remote envelope with remoteDataTransform,
 * and converts the resulting NetworkPercentile into a height or weight business model with the
 * matching mapper. Both methods run the same three steps in the same order: request, unwrap, map.
 * Failures from the first two steps are passed on unchanged. Any exception thrown by a mapper
 * becomes a JsonParsingError, so a mapping error reaches the caller as an Either failure.
 */
package com.norleria.imamma.percentiles.workers.impls

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.utils.remoteDataModelOutcome
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.percentiles.api.PercentilesApi
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.percentiles.models.network.NetworkPercentile
import com.norleria.imamma.percentiles.workers.GetPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

/**
 * remoteDataTransform defaults to remoteDataModelOutcome, and any function of the same type can be
 * injected to change how the envelope is unwrapped.
 */
class GetPercentileImpl(
    private val api: PercentilesApi,
    private val heightMapper: Mapper<in NetworkPercentile, HeightPercentile>,
    private val weightMapper: Mapper<in NetworkPercentile, WeightPercentile>,

    private val remoteDataTransform: (Either<RemoteDataModel<NetworkPercentile>, KTError>) -> Either<NetworkPercentile, KTError> =
        Either<RemoteDataModel<NetworkPercentile>, KTError>::remoteDataModelOutcome
) : GetPercentile {

    override suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<HeightPercentile, KTError> {

        val networkOutcome = api
            .getHeight(
                birthDate,
                height,
                gender
            )
            .let(remoteDataTransform)

        // Return before mapping, because value is only meaningful on a successful outcome.
        if (networkOutcome.isFailure) return failure(networkOutcome.error)

        var model: HeightPercentile

        // Any Throwable from the mapper is logged and wrapped in a JsonParsingError rather than
        // escaping the suspend call.
        try {
            model =
                heightMapper.to(networkOutcome.value)
        } catch (error: Throwable) {
            error.printStackTrace()
            return failure(JsonParsingError(error))
        }

        return success(model)
    }

    override suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<WeightPercentile, KTError> {

        val networkOutcome = api
            .getWeight(
            birthDate,
            weight,
            gender
            )
            .let(remoteDataTransform)

        // Same early return as for height: a failed fetch or unwrap skips the weight mapper.
        if (networkOutcome.isFailure) return failure(networkOutcome.error)

        var model: WeightPercentile

        try {
            model =
                weightMapper.to(networkOutcome.value)
        } catch (error: Throwable) {
            error.printStackTrace()
            return failure(JsonParsingError(error))
        }

        return success(model)
    }

}
