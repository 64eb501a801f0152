/*
 * Maps a single network video to its business form, copying most fields unchanged, turning the
 * special and thematic values into booleans with the core boolean() extension, and renaming id to
 * videoId.
 */
package com.norleria.imamma.videos.repository.mappers

import com.norleria.core.boolean
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.network.NetworkVideo

class VideoMapper : Mapper<NetworkVideo, BusinessVideo> {
    
    override fun to(input: NetworkVideo): BusinessVideo = input.run {
        // Week and month pass through as they are, and the mapper adds no filtering or defaults.
        BusinessVideo(
            description = description,
            duration = duration,
            label = label,
            special = special.boolean(),
            thematic = thematic.boolean(),
            thumb = thumb,
            title = title,
            urlMobile = urlMobile,
            urlWeb = urlWeb,
            id = id,
            week = week,
            month = month,
        )
    }
    
}
