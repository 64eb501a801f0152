/*
 * Parses a JSON element into NetworkDevelopmentStages through its json factory and wraps it in
 * success; any Throwable thrown while building becomes failure(JsonParsingError(t)) rather than
 * escaping.
 */
package com.norleria.imamma.development_checkpoints.parsing

import com.norleria.core.failure
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages

internal class DevelopmentStagesParser : ResponseParser<NetworkDevelopmentStages> (
    parsedObjectTransform = { _, element ->
        try {
            success(NetworkDevelopmentStages.json(element))
        }
        catch(t: Throwable) {
            failure(JsonParsingError(t))
        }
    }
)
