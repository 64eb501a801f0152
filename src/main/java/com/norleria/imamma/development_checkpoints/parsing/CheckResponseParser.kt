/*
 * Parses a JSON element into a NetworkCheckResponse and wraps it in success; the lambda ignores
 * its first argument, and any Throwable from the json factory becomes failure(JsonParsingError(t))
 * instead of propagating.
 */
package com.norleria.imamma.development_checkpoints.parsing

import com.norleria.core.failure
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse

internal class CheckResponseParser : ResponseParser<NetworkCheckResponse> (
    parsedObjectTransform = { _, element ->
        try {
            success(NetworkCheckResponse.json(element))
        }
        catch(t: Throwable) {
            failure(JsonParsingError(t))
        }
    }
)
