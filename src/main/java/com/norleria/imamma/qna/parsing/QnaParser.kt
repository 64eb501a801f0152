/*
 * Decodes one NetworkQna from the response JSON and returns success, or failure if decoding
 * throws.
 */
package com.norleria.imamma.qna.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.failure
import com.norleria.imamma.qna.models.network.NetworkQna

class QnaParser : ResponseParser<NetworkQna>(
    { _, json ->
        try {
            success(NetworkQna.json(json))
        } catch (e: Throwable) {
            // Catching Throwable keeps decoding errors from escaping the parser.
            failure(JsonParsingError(e))
        }
    }
)
