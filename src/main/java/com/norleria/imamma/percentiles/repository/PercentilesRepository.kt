/*
 * Declares suspend height and weight percentile lookups from a birth date, a measurement and a
 * gender. Each returns an Either holding either the percentile model or a KTError.
 */
package com.norleria.imamma.percentiles.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

interface PercentilesRepository {

    /**
     * Height is an Int here, unlike the Float weight in getWeight.
     */
    suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<HeightPercentile, KTError>

    suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<WeightPercentile, KTError>
}
