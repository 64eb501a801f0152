/*
 * Resolves height and weight percentiles by asking the cache first and falling back to the
 * GetPercentile worker. A cache hit is wrapped with success, so both sources yield the same Either
 * type, and errors can only come from the worker.
 */
package com.norleria.imamma.percentiles.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.percentiles.repository.CachePercentilesRepository
import com.norleria.imamma.percentiles.repository.PercentilesRepository
import com.norleria.imamma.percentiles.workers.GetPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

class PercentilesRepositoryImpl(
    private val getPercentile: GetPercentile,
    private val cachePercentilesRepository: CachePercentilesRepository,
) : PercentilesRepository {
    override suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<HeightPercentile, KTError> {
        // Cached value first, network otherwise
        val percentile = cachePercentilesRepository.getHeight(birthDate, height, gender)
        // A null from the cache triggers the worker call with the same arguments; a non-null
        // cached value is returned as is and never fetched again.
        return percentile?.let { success(it) }
            ?: getPercentile.getHeight(birthDate, height, gender)
    }

    override suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<WeightPercentile, KTError> {
        // Cached value first, network otherwise
        val percentile = cachePercentilesRepository.getWeight(birthDate, weight, gender)
        // Same order as getHeight, with weight as a Float passed unchanged to both sources.
        return percentile?.let { success(it) }
            ?: getPercentile.getWeight(birthDate, weight, gender)
    }
}
