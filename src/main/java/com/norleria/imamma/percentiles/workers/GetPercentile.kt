/*
 * Declares suspendable lookups of height and weight percentiles from a birth date, a measurement
 * and a gender. Each call returns either the business percentile model or a KTError.
 */
package com.norleria.imamma.percentiles.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

interface GetPercentile {
    suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<HeightPercentile, KTError>

    /**
     * Weight is taken as a Float, unlike height, which is a whole Int.
     */
    suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<WeightPercentile, KTError>

}
