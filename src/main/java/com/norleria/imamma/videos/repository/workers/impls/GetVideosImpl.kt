/*
 * Parses a videos JSON string into the business model. The string is encoded to bytes, parsed into
 * a JsonObject by the replaceable parser, decoded into NetworkVideos and then converted by the
 * mapper chain.
 */
package com.norleria.imamma.videos.repository.workers.impls

import com.norleria.core.errors.KTError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.models.network.NetworkVideos
import com.norleria.imamma.videos.repository.workers.GetVideos

import kotlinx.serialization.json.JsonObject

class GetVideosImpl(
    private val videosMapper: Mapper<NetworkVideos, BusinessVideos>,
    private val parseJson: (ByteArray) -> JsonObject = { input: ByteArray -> input.jsonObject() },
) : GetVideos {
    
    override suspend fun get(cachedJson: String): Either<BusinessVideos, KTError> {
        
        // Every path that completes returns success, and an exception from parsing, decoding or
        // mapping is not caught here, so it propagates to the caller.
        return parseJson(cachedJson.encodeToByteArray()).run {
            NetworkVideos.json(this)
        }.let {
            videosMapper.to(it)
        }.run {
            success(this)
        }
        
    }
    
}
