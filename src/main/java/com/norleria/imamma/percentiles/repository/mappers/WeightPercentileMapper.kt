/*
 * Copies only the weight half of a NetworkPercentile, pWeight and urlWeight, into a
 * WeightPercentile and ignores its height fields.
 */
package com.norleria.imamma.percentiles.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.percentiles.models.network.NetworkPercentile

class WeightPercentileMapper : Mapper<NetworkPercentile, WeightPercentile> {
    override fun to(input: NetworkPercentile): WeightPercentile {
        return WeightPercentile(
            percentile = input.pWeight,
            image = input.urlWeight,
        )
    }
}
