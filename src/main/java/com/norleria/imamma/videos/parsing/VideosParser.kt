/*
 * Decodes a response's JSON into NetworkVideos, returning success on a clean decode and turning
 * anything thrown during decoding into a JsonParsingError failure rather than letting it escape.
 */
package com.norleria.imamma.videos.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.videos.models.network.NetworkVideos
import kotlinx.serialization.json.JsonElement

/**
 * The String argument of the lambda is ignored, so only the JsonElement drives the result.
 */
class VideosParser : ResponseParser<NetworkVideos>(
    { _: String, json: JsonElement ->
        try {
            success(NetworkVideos.json(json))
        } catch (e: Throwable) {
            failure<NetworkVideos>(JsonParsingError(e))
        }
    }, true)
