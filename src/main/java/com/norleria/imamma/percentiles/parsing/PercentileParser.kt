/*
 * Wraps NetworkPercentile.json in a ResponseParser so that parsing yields a success or failure
 * result instead of throwing.
 */
package com.norleria.imamma.percentiles.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.imamma.percentiles.models.network.NetworkPercentile

// Any exception thrown while reading the json becomes a JsonParsingError
class PercentileParser : ResponseParser<NetworkPercentile>({ _, json ->
    try {
        // The lambda's first argument is ignored, so only the json body decides the result.
        success(NetworkPercentile.json(json))
    } catch (e: Throwable) {
        failure(JsonParsingError(e))
    }
})
