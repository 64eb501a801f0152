/*
 * Implements the question-and-answer remote API by turning each call into an HTTP request against
 * baseUrl and decoding the reply into a RemoteDataModel wrapped in Either. Every public method
 * builds its URL from baseUrl plus a fixed path or an endpoint helper, then delegates to get,
 * delete, normalRequest or multiPartRequest. All of these funnel into genericRequest, which runs
 * the request, parses the returned bytes into a JsonObject and hands that to the injected parser,
 * stopping at the first failure. Headers, including the auth token, are built again for each
 * request. Any exception thrown along the way is caught in the public method and converted to a
 * KTError by processThrowable.
 */
package com.norleria.imamma.qna.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.int
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.client.imageHeaders
import com.norleria.core.network.client.multipart.ByteArrayPart
import com.norleria.core.network.client.multipart.NumberPart
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.network.client.multipart.StringPart
import com.norleria.core.network.parsing.base.EmptyResponseParser
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.qna.api.QnaApi
import com.norleria.imamma.qna.endPointQnaComment
import com.norleria.imamma.qna.endPointQnaCommentDislike
import com.norleria.imamma.qna.endPointQnaCommentLike
import com.norleria.imamma.qna.endPointQnaCommentReport
import com.norleria.imamma.qna.endPointQnaReport
import com.norleria.imamma.qna.endPointSingleQna
import com.norleria.imamma.qna.endPointSingleQnaComment
import com.norleria.imamma.qna.models.network.NetworkMyQnaComment
import com.norleria.imamma.qna.models.network.NetworkQna
import com.norleria.imamma.qna.models.network.NetworkQnaComment

import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each response shape has its own injected parser, so the parser a method passes down fixes what
 * its success value holds. Endpoints with no meaningful body use emptyResponseParser, which
 * defaults to EmptyResponseParser. parseJson defaults to jsonObject and is the single place where
 * raw response bytes become JSON for every request.
 */
class QnaApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val tokenProvider: TokenProvider,
    private val qnaListResponseParser: ResponseParser<NetworkPagedList<NetworkQna>>,
    private val qnaResponseParser: ResponseParser<NetworkQna>,
    private val qnaCommentListResponseParser: ResponseParser<NetworkPagedList<NetworkQnaComment>>,
    private val myQnaCommentListResponseParser: ResponseParser<NetworkPagedList<NetworkMyQnaComment>>,
    private val qnaCommentResponseParser: ResponseParser<NetworkQnaComment>,
    private val emptyResponseParser: ResponseParser<Unit> = EmptyResponseParser(),
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() }
) : QnaApi {
    // Fetches the caller's own questions one page at a time. last_created_at and page are both
    // sent as decimal strings, so lastCreatedDateTime 42 and page 2 become "42" and "2".
    override suspend fun myQuestions(
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError> {
        val url = baseUrl + "/v2/qna/mine"
        return try {
            get(
                url = url,
                queryParams = mapOf(
                    "last_created_at" to lastCreatedDateTime.toString(),
                    "page" to page.toString()
                ),
                responseParser = qnaListResponseParser
            )
        } catch (t: Throwable) {
            // Any exception from building, sending or parsing the request ends up here rather than
            // escaping, so callers see thrown errors only as a failure value, except cancellation,
            // which is rethrown.
            failure(processThrowable(t))
        }
    }

    // Lists all questions filtered by order and category. Because normalRequest drops blank query
    // values, passing an empty order or category leaves that key out of the URL instead of sending
    // it empty.
    override suspend fun allQuestions(
        order: String,
        category: String?,
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQna>>, KTError> {
        val url = baseUrl + "/v2/qna"
        return try {
            // For example, order "new", category "", time 0 and page 1 give a four-key map, but
            // only order, last_created_at and page reach the request after blank filtering.
            val queryParams = createQuestionsQueryParams(order, lastCreatedDateTime, page, category.orEmpty())
            get(
                url = url,
                queryParams = queryParams,
                responseParser = qnaListResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Builds the query for allQuestions with every value as a string; blank values are removed
    // later by normalRequest, not here.
    private fun createQuestionsQueryParams(order: String, lastCreatedDateTime: Long, page: Int, category: String) = mapOf(
        "order" to order,
        "category" to category,
        "last_created_at" to lastCreatedDateTime.toString(),
        "page" to page.toString()
    )

    // Creates a question by posting multipart form data to the collection URL; addOrUpdateQna
    // decides which parts are present.
    override suspend fun addQuestion(
        content: String,
        category: String?,
        attachment: ByteArray?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        val url = baseUrl + "/v2/qna"
        return try {
            addOrUpdateQna(url, content, category, attachment)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends the same multipart body as addQuestion, but to the single-question URL, so the target
    // question is chosen only by serverId in the path.
    override suspend fun editQuestion(
        serverId: Long,
        content: String,
        category: String?,
        attachment: ByteArray?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        val url = baseUrl + endPointSingleQna(serverId)
        return try {
            addOrUpdateQna(url, content, category, attachment)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Unlike the overload that takes an attachment, this one goes through update, which never
    // sends image data and always adds an attachment_delete part built from true.
    override suspend fun editQuestion(
        serverId: Long,
        content: String,
        category: String?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        val url = baseUrl + endPointSingleQna(serverId)
        return try {
            update(url, content, category)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Loads one question. The optional commentID and order are sent only when non-null, so
    // commentID 5 with order null yields just qna_comment_id=5.
    override suspend fun question(
        serverId: Long,
        commentID: Long?,
        order: String?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        val url = baseUrl + endPointSingleQna(serverId)
        return try {
            get(
                url = url,
                queryParams = listOfNotNull(commentID?.let { "qna_comment_id" to it.toString() }, order?.let { "order" to it }).toMap(),
                responseParser = qnaResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Uses the same single-question URL as editQuestion, distinguished only by the DELETE method;
    // the reply is parsed with emptyResponseParser.
    override suspend fun deleteQuestion(serverId: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointSingleQna(serverId)
        return try {
            delete(url = url)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Reports a question with a POST that has no query values; success carries only Unit.
    override suspend fun reportQuestion(serverId: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointQnaReport(serverId)
        return try {
            normalRequest(
                method = HttpMethod.Post,
                url = url,
                queryParams = emptyMap(),
                responseParser = emptyResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Takes the same paging parameters as myQuestions, but targets the comment list and decodes
    // with myQnaCommentListResponseParser, whose item type differs from the one allComments uses.
    override suspend fun myComments(
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkMyQnaComment>>, KTError> {
        val url = baseUrl + "/v2/qna/comment/mine"
        return try {
            val queryParams = mapOf(
                "last_created_at" to lastCreatedDateTime.toString(),
                "page" to page.toString()
            )
            get(url, queryParams, responseParser = myQnaCommentListResponseParser)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Lists the comments of one question with ordering and paging; an empty order is left out of
    // the query by normalRequest.
    override suspend fun allComments(
        qnaID: Long,
        order: String,
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkQnaComment>>, KTError> {
        val url = baseUrl + endPointQnaComment(qnaID)
        return try {
            val queryParams = mapOf(
                "order" to order,
                "last_created_at" to lastCreatedDateTime.toString(),
                "page" to page.toString()
            )
            get(url, queryParams, responseParser = qnaCommentListResponseParser)
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // For a text-only comment, the content goes in the query string of a POST, not in a multipart
    // body. It is therefore subject to blank filtering: content of "   " is dropped and the POST
    // goes out with no content parameter.
    override suspend fun addComment(
        qnaID: Long,
        content: String
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointQnaComment(qnaID)
        return try {
            normalRequest(
                method = HttpMethod.Post,
                url = url,
                queryParams = mapOf("content" to content),
                responseParser = qnaCommentResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends an image-only comment as multipart with a single attachment part carrying
    // imageHeaders; no content part is included.
    override suspend fun addComment(
        qnaID: Long,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointQnaComment(qnaID)
        return try {
            multiPartRequest(
                url = url,
                queryParams = emptyMap(),
                responseParser = qnaCommentResponseParser,
                parts = listOf(
                    ByteArrayPart(name = "attachment", data = attachment, headers = imageHeaders)
                )
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends text plus image as multipart parts, content first. Here content is never
    // blank-filtered, unlike in the text-only overload.
    override suspend fun addComment(
        qnaID: Long,
        content: String,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointQnaComment(qnaID)
        return try {
            multiPartRequest(
                url = url,
                queryParams = emptyMap(),
                responseParser = qnaCommentResponseParser,
                parts = listOf(
                    StringPart(name = "content", data = content),
                    ByteArrayPart(name = "attachment", data = attachment, headers = imageHeaders)
                )
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Comment edits are sent as POST to the single-comment URL. A text-only edit puts content in
    // the query string, just like the text-only addComment.
    override suspend fun editComment(
        commentID: Long,
        content: String
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointSingleQnaComment(commentID)
        return try {
            normalRequest(
                method = HttpMethod.Post,
                url = url,
                queryParams = mapOf("content" to content),
                responseParser = qnaCommentResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends only an attachment part to the single-comment URL, so no content value accompanies
    // this edit.
    override suspend fun editComment(
        commentID: Long,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointSingleQnaComment(commentID)
        return try {
            multiPartRequest(
                url = url,
                queryParams = emptyMap(),
                responseParser = qnaCommentResponseParser,
                parts = listOf(
                    ByteArrayPart(name = "attachment", data = attachment, headers = imageHeaders)
                )
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends both parts to the single-comment URL, content before attachment, mirroring the
    // three-argument addComment.
    override suspend fun editComment(
        commentID: Long,
        content: String,
        attachment: ByteArray
    ): Either<RemoteDataModel<NetworkQnaComment>, KTError> {
        val url = baseUrl + endPointSingleQnaComment(commentID)
        return try {
            multiPartRequest(
                url = url,
                queryParams = emptyMap(),
                responseParser = qnaCommentResponseParser,
                parts = listOf(
                    StringPart(name = "content", data = content),
                    ByteArrayPart(name = "attachment", data = attachment, headers = imageHeaders)
                )
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Reports a comment with a POST that has no query values, parsed with emptyResponseParser.
    override suspend fun reportComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointQnaCommentReport(commentID)
        return try {
            normalRequest(
                method = HttpMethod.Post,
                url = url,
                queryParams = emptyMap(),
                responseParser = emptyResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends DELETE to the single-comment URL, the same URL that editComment sends POST to.
    override suspend fun deleteComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointSingleQnaComment(commentID)
        return try {
            normalRequest(
                method = HttpMethod.Delete,
                url = url,
                queryParams = emptyMap(),
                responseParser = emptyResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends POST to the like endpoint with no query values; success carries only Unit.
    override suspend fun likeComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointQnaCommentLike(commentID)
        return try {
            normalRequest(
                method = HttpMethod.Post,
                url = url,
                queryParams = emptyMap(),
                responseParser = emptyResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Sends DELETE to the dislike endpoint, whereas likeComment sends POST to its own endpoint;
    // both use emptyResponseParser.
    override suspend fun dislikeComment(commentID: Long): Either<RemoteDataModel<Unit>, KTError> {
        val url = baseUrl + endPointQnaCommentDislike(commentID)
        return try {
            normalRequest(
                method = HttpMethod.Delete,
                url = url,
                queryParams = emptyMap(),
                responseParser = emptyResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Shared by addQuestion and by the editQuestion overload that takes an attachment. Content is
    // always the first part, and listOfNotNull drops a null category or attachment, so category
    // null with an attachment gives parts content then attachment.
    private suspend fun addOrUpdateQna(
        url: String,
        content: String,
        category: String?,
        attachment: ByteArray?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        return multiPartRequest(
            url = url,
            queryParams = emptyMap(),
            responseParser = qnaResponseParser,
            parts = listOfNotNull(
                StringPart(name = "content", data = content),
                category?.let { StringPart(name = "category", data = it) },
                attachment?.let { ByteArrayPart(name = "attachment", data = it, headers = imageHeaders) }
            )
        )
    }

    // Works like addOrUpdateQna but never includes image data. Instead it always appends a
    // NumberPart named attachment_delete whose value is true.int().
    private suspend fun update(
        url: String,
        content: String,
        category: String?
    ): Either<RemoteDataModel<NetworkQna>, KTError> {
        return multiPartRequest(
            url = url,
            queryParams = emptyMap(),
            responseParser = qnaResponseParser,
            parts = listOfNotNull(
                StringPart(name = "content", data = content),
                category?.let { StringPart(name = "category", data = it) },
                NumberPart(name = "attachment_delete", data = true.int())
            )
        )
    }

    // Thin wrapper that fixes the method to GET. queryParams defaults to empty, so callers that
    // need no query can omit it.
    private suspend fun <T> get(
        url: String,
        queryParams: Map<String, String> = emptyMap(),
        responseParser: ResponseParser<T>
    ) = normalRequest(HttpMethod.Get, url, queryParams, responseParser)

    // Sends DELETE with no query and an empty-body parser. deleteQuestion uses it, while
    // deleteComment calls normalRequest directly with the same arguments.
    private suspend fun delete(url: String): Either<RemoteDataModel<Unit>, KTError> {
        return normalRequest(HttpMethod.Delete, url, emptyMap(), emptyResponseParser)
    }

    private suspend fun <T> normalRequest(
        method: HttpMethod,
        url: String,
        queryParams: Map<String, String>,
        responseParser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        // The third client.request argument is null for every call from this class, so all
        // per-call values go through queryParams. The lambda is passed, not invoked, so headers()
        // and the token are evaluated only when genericRequest runs it.
        return genericRequest(request = {
            // Blank query values are left out of the request
            client.request(
                method,
                url,
                null,
                queryParams.mapValues { it.value ?: "" }.filterValues { it.isNotBlank() },
                headers()
            )
        }, responseParser)
    }

    // Multipart counterpart of normalRequest. Callers in this class always pass an empty query
    // map, so their data travels in parts.
    private suspend fun <T> multiPartRequest(
        url: String,
        queryParams: Map<String, String>,
        responseParser: ResponseParser<T>,
        parts: List<Part<*>>
    ): Either<RemoteDataModel<T>, KTError> {
        return genericRequest(request = {
            client.multiPartRequest(
                url = url,
                queryParameters = queryParams.mapValues { it.value ?: "" }.filterValues { it.isNotBlank() },
                headers = headers(),
                parts = parts
            )
        }, responseParser)
    }

    // The order matters: a transport failure is returned before any parsing, and a parser failure
    // before success. parseJson is not guarded here, so bytes it cannot parse throw, and the
    // calling public method catches that.
    private suspend fun <T> genericRequest(
        request: suspend () -> Either<ByteArray, KTError>,
        responseParser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        val bytes = request()
        if (bytes.isFailure) {
            return failure(bytes.error)
        }
        val response = responseParser.json(parseJson(bytes.value))
        if (response.isFailure) {
            return failure(response.error)
        }
        return success(response.value)
    }

    // Suspends because it awaits tokenProvider.token(). Since it runs once per request, each
    // request uses whatever token the provider returns at that moment.
    private suspend fun headers() = mapOf(
        CONTENT_TYPE_JSON_HEADER,
        "token" to tokenProvider.token()
    )

    // Prints the stack trace before mapping the throwable with processNetworkError, so every
    // caught exception other than cancellation is both logged and turned into a KTError.
    private fun processThrowable(t: Throwable): KTError {
        if (t is CancellationException) throw t
        t.printStackTrace()
        return processNetworkError(t)
    }
}
