/*
 * Turns a response's JSON element into NetworkContestInfo, ignoring the lambda's first argument.
 */
package com.norleria.imamma.contest.parsing

import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.success
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import kotlinx.serialization.json.JsonElement

class ContestInfoParser : ResponseParser<NetworkContestInfo>(
    { _, json: JsonElement ->
        try {
            success(NetworkContestInfo.json(json))
        } catch (e: Throwable) {
            // Catching Throwable means any exception from decoding becomes a failure wrapping it
            // as a JsonParsingError.
            failure(JsonParsingError(e))
        }
    }
)
