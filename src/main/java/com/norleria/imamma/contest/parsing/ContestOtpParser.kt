/*
 * Turns a response's JSON element into NetworkContestOtp, ignoring the lambda's first argument.
 */
package com.norleria.imamma.contest.parsing

import com.norleria.core.failure
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.success
import com.norleria.imamma.contest.models.network.NetworkContestOtp
import kotlinx.serialization.json.JsonElement

class ContestOtpParser : ResponseParser<NetworkContestOtp>(
    { _, json: JsonElement ->
        try {
            success(NetworkContestOtp.json(json))
        } catch (e: Throwable) {
            // Catching Throwable means any exception from decoding becomes a failure wrapping it
            // as a JsonParsingError.
            failure(JsonParsingError(e))
        }
    }
)
