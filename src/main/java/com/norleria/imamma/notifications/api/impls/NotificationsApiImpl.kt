/*
 * Implements the notifications endpoint on top of a generic HTTP client. getNotifications builds
 * the URL and query map, get fixes the method to GET, and call sends the request with token
 * headers, parses the body and wraps the outcome. Failures come out as the error side of Either at
 * each stage: a transport error, a parse error, or any thrown exception converted by
 * processThrowable. The token is read again through headers for every request.
 */
package com.norleria.imamma.notifications.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.NetworkPagedList
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.notifications.api.NotificationsApi
import com.norleria.imamma.notifications.models.network.NetworkNotification
import kotlinx.serialization.json.JsonObject

/**
 * parseJson defaults to turning raw response bytes into a JsonObject, and because it is a
 * constructor parameter a different decoder can be passed in.
 */
class NotificationsApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val tokenProvider: TokenProvider,
    private val notificationsResponseParser: ResponseParser<NetworkPagedList<NetworkNotification>>,
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() },
) : NotificationsApi {

    override suspend fun getNotifications(
        lastCreatedDateTime: Long,
        page: Int
    ): Either<RemoteDataModel<NetworkPagedList<NetworkNotification>>, KTError> =
        try {
            // The endpoint path is fixed, and both query values are sent as decimal strings, so
            // page 2 becomes "2".
            val url = "$baseUrl/v2/notifications"
            get(
                url = url,
                queryParams = mapOf(
                    "last_created_at" to lastCreatedDateTime.toString(),
                    "page" to page.toString()
                ),
                responseParser = notificationsResponseParser
            )
        } catch (t: Throwable) {
            // Catching Throwable covers exceptions from the client, the token provider or the
            // parser, so callers always receive an Either rather than an exception.
            failure(processThrowable(t))
        }

    private suspend fun <T : Any> get(
        url: String,
        queryParams: Map<String, String?> = emptyMap(),
        responseParser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> = call(HttpMethod.Get, url, queryParams, responseParser)

    private suspend fun <T : Any> call(
        method: HttpMethod,
        url: String,
        queryParams: Map<String, String?>,
        responseParser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        // Null values become empty strings and blank parameters are dropped
        val response = client.request(
            method,
            url,
            null,
            queryParameters = queryParams.mapValues { it.value ?: "" }
                .filterValues { it.isNotBlank() },
            headers = headers()
        )

        // Returning early keeps a failed response away from the parser.
        if (response.isFailure) {
            return failure(response.error)
        }
        // Parsing takes two steps: the bytes become a JsonObject, then the response parser maps
        // that object to the typed model.
        val parsed = responseParser.json(parseJson(response.value))
        if (parsed.isFailure) {
            return failure(parsed.error)
        }
        return success(parsed.value)
    }

    private suspend fun headers() =
        mapOf(
            CONTENT_TYPE_JSON_HEADER,
            "token" to tokenProvider.token()
        )


    private fun processThrowable(t: Throwable): KTError {
        t.printStackTrace()
        return processNetworkError(t)
    }
}
