/*
 * Parses a response body that must be a JSON array, mapping each element through
 * NetworkChat::json; any exception, including a body that is not an array, becomes a
 * JsonParsingError failure.
 */
package com.norleria.imamma.chat.parsing

import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.imamma.chat.models.network.NetworkChat
import kotlinx.serialization.json.jsonArray

internal class ChatListParser : ResponseParser<List<NetworkChat>>({ _, json ->
    try {
        success(json.jsonArray.map(NetworkChat::json))
    } catch (error: Throwable) {
        failure(JsonParsingError(error))
    }
})
