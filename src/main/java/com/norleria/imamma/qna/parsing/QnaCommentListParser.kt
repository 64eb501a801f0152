/*
 * Decodes a response body into a paged list of NetworkQnaComment through
 * NetworkQnaCommentPagedList.json and wraps the result as success, or as failure when decoding
 * throws.
 */
package com.norleria.imamma.qna.parsing

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.failure
import com.norleria.imamma.qna.models.network.NetworkQnaComment
import com.norleria.imamma.qna.models.network.NetworkQnaCommentPagedList

class QnaCommentListParser : ResponseParser<NetworkPagedList<NetworkQnaComment>>(
    { _, json ->
        try {
            // Only the JSON is read, and the first lambda argument is ignored.
            success(NetworkQnaCommentPagedList.json(json))
        } catch (e: Throwable) {
            // Any Throwable from decoding becomes a JsonParsingError failure instead of
            // propagating.
            failure(JsonParsingError(e))
        }
    }
)
