/*
 * Copies only the height half of a NetworkPercentile, pHeight and urlHeight, into a
 * HeightPercentile and ignores its weight fields.
 */
package com.norleria.imamma.percentiles.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.network.NetworkPercentile

class HeightPercentileMapper : Mapper<NetworkPercentile, HeightPercentile> {
    override fun to(input: NetworkPercentile): HeightPercentile {
        return HeightPercentile(
            percentile = input.pHeight,
            image = input.urlHeight,
        )
    }
}
