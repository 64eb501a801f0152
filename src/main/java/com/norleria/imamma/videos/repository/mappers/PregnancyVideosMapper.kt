/*
 * Converts the network pregnancy-video block into its business form by passing its single
 * forty-weeks category to the injected category mapper, which also maps that category's videos.
 */
package com.norleria.imamma.videos.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.videos.models.business.BusinessPregnancyVideos
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.models.network.NetworkPregnancyVideos
import com.norleria.imamma.videos.models.network.NetworkVideoCategory

class PregnancyVideosMapper(
    private val videoCategoryMapper: Mapper<NetworkVideoCategory, BusinessVideoCategory>
) : Mapper<NetworkPregnancyVideos, BusinessPregnancyVideos> {
    
    override fun to(input: NetworkPregnancyVideos): BusinessPregnancyVideos = input.run {
        // The result is built from this one category alone, so a field added to the network model
        // needs adding here too.
        BusinessPregnancyVideos(
            fortyWeeksCategory = videoCategoryMapper.to(fortyWeeksCategory),
        )
    }
    
}
