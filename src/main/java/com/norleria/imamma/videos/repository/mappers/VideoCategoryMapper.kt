/*
 * Maps one network video category to its business form: the name, order, image, slug and
 * macro-category are copied unchanged, and the video list goes element by element through the
 * injected video mapper.
 */
package com.norleria.imamma.videos.repository.mappers

import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.models.network.NetworkVideo
import com.norleria.imamma.videos.models.network.NetworkVideoCategory

class VideoCategoryMapper(
    private val videoMapper: Mapper<NetworkVideo, BusinessVideo>
) : Mapper<NetworkVideoCategory, BusinessVideoCategory> {
    
    override fun to(input: NetworkVideoCategory): BusinessVideoCategory = input.run {
        BusinessVideoCategory(
            category = category,
            categoryOrder = categoryOrder,
            image = image,
            slug = slug,
            macroCategory = macroCategory,
            videos = videos.map {
                // Order and length are preserved, one business video per network video, and an
                // empty list yields an empty list.
                videoMapper.to(it)
            },
        )
    }
    
}
