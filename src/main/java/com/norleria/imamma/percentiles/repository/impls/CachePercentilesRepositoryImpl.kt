/*
 * Implements the cache lookup contract by answering every height and weight query with null and
 * keeping no state; PercentilesRepositoryImpl treats that null as a miss and goes to the network.
 */
package com.norleria.imamma.percentiles.repository.impls

import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.percentiles.repository.CachePercentilesRepository
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

class CachePercentilesRepositoryImpl : CachePercentilesRepository {
    override suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): HeightPercentile? {
        // Null stands for no cached entry for these arguments.
        return null
    }

    override suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): WeightPercentile? {
        return null
    }
}
