/*
 * Declares percentile lookups from birth moment, measurement and gender, each returning either a
 * remote percentile model or a KTError.
 */
package com.norleria.imamma.percentiles.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.percentiles.models.network.NetworkPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

interface PercentilesApi {
    suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<RemoteDataModel<NetworkPercentile>, KTError>

    /**
     * Weight takes a Float, whereas height takes an Int.
     */
    suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<RemoteDataModel<NetworkPercentile>, KTError>

}
