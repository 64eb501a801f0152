/*
 * Top of the mapper chain: turns the whole network videos payload into the business model by
 * giving the pregnancy section to one injected mapper and the baby section to another. Those
 * mappers delegate to the category mapper and then to the per-video mapper, so one call converts
 * the full tree.
 */
package com.norleria.imamma.videos.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.videos.models.business.BusinessBabyVideos
import com.norleria.imamma.videos.models.business.BusinessPregnancyVideos
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.models.network.NetworkBabyVideos
import com.norleria.imamma.videos.models.network.NetworkPregnancyVideos
import com.norleria.imamma.videos.models.network.NetworkVideos

class VideosMapper(
    private val pregnancyVideosMapper: Mapper<NetworkPregnancyVideos, BusinessPregnancyVideos>,
    private val babyVideosMapper: Mapper<NetworkBabyVideos, BusinessBabyVideos>,
) : Mapper<NetworkVideos, BusinessVideos> {
    
    override fun to(input: NetworkVideos): BusinessVideos = input.run {
        BusinessVideos(
            pregnancyVideos = pregnancyVideosMapper.to(pregnancyVideos),
            babyVideos = babyVideosMapper.to(babyVideos),
        )
    }
    
}
