/*
 * Decodes a single NetworkQnaComment from the response JSON and returns it as success, or as
 * failure on error.
 */
package com.norleria.imamma.qna.parsing

import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.failure
import com.norleria.imamma.qna.models.network.NetworkQnaComment

class QnaCommentParser : ResponseParser<NetworkQnaComment>(
    { _, json ->
        try {
            success(NetworkQnaComment.json(json))
        } catch (e: Throwable) {
            // Catches every Throwable, so malformed input is always reported as a
            // JsonParsingError.
            failure(JsonParsingError(e))
        }
    }
)
