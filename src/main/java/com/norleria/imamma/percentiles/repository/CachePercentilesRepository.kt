/*
 * Declares suspend height and weight percentile lookups that return the model directly, with no
 * error wrapper in the signature.
 */
package com.norleria.imamma.percentiles.repository

import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import kotlinx.datetime.LocalDateTime

interface CachePercentilesRepository {
    /**
     * Height is taken as an Int, while weight below is a Float.
     */
    suspend fun getHeight(birthDate: LocalDateTime, height: Int, gender: GenderType): HeightPercentile?
    suspend fun getWeight(birthDate: LocalDateTime, weight: Float, gender: GenderType): WeightPercentile?
}
