/*
 * Turns a response body into a paged list of NetworkQna with NetworkQnaPagedList.json and reports
 * the outcome as success or failure.
 */
package com.norleria.imamma.qna.parsing

import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.errors.JsonParsingError
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.success
import com.norleria.core.failure
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.models.network.NetworkQnaPagedList

class QnaListParser : ResponseParser<NetworkPagedList<NetworkQna>>(
    { _, json ->
        try {
            success(NetworkQnaPagedList.json(json))
        } catch (e: Throwable) {
            // Any exception thrown while decoding is wrapped in a JsonParsingError failure.
            failure(JsonParsingError(e))
        }
    }
)
