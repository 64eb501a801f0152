/*
 * Adapts NetworkMyQnaCommentPagedList.json into a ResponseParser, so a response body is decoded
 * into a paged list of NetworkMyQnaComment and returned as success or failure rather than thrown.
 */
package com.norleria.imamma.qna.parsing

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.failure
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment
import com.norleria.imamma.qna.models.network.NetworkMyQnaCommentPagedList

class MyQnaCommentListParser : ResponseParser<NetworkPagedList<NetworkMyQnaComment>>(
    { _, json ->
        try {
            // Only the JSON argument is used, and the first lambda parameter is ignored.
            success(NetworkMyQnaCommentPagedList.json(json))
        } catch (e: Throwable) {
            // Catching Throwable turns any decoding error into a JsonParsingError failure.
            failure(JsonParsingError(e))
        }
    }
)
