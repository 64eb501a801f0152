/*
 * Converts the network baby-video block into its business form, handing each of its four
 * categories to the injected category mapper, which in turn maps the videos inside each one.
 */
package com.norleria.imamma.videos.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.videos.models.business.BusinessBabyVideos
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.models.network.NetworkBabyVideos
import com.norleria.imamma.videos.models.network.NetworkVideoCategory

class BabyVideosMapper(
    private val videoCategoryMapper: Mapper<NetworkVideoCategory, BusinessVideoCategory>
) : Mapper<NetworkBabyVideos, BusinessBabyVideos> {
    
    override fun to(input: NetworkBabyVideos): BusinessBabyVideos = input.run {
        // The four fields are mapped one-to-one by name, so a category added to the network model
        // has to be added here as well.
        BusinessBabyVideos(
            firstYearHealthVisits = videoCategoryMapper.to(firstYearHealthVisits),
            firstYearWeekly = videoCategoryMapper.to(firstYearWeekly),
            firstYearDevelopmentStages = videoCategoryMapper.to(firstYearDevelopmentStages),
            firstYearGrowthThemes = videoCategoryMapper.to(firstYearGrowthThemes),
        )
    }
    
}
