/*
 * Sends the two development-checkpoint HTTP requests and turns their replies into typed results.
 * get and check each build a URL under the endpoint, plus a JSON body for check, and hand off to
 * request. request sends through the network client with fresh headers, stops at a transport
 * failure, then parses the response bytes into a JsonObject and runs the matching typed parser.
 * Any Throwable raised along the way is caught in the public method and mapped to a KTError by
 * processThrowable, so callers get an Either rather than an exception.
 */
package com.norleria.imamma.development_checkpoints.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.LANG_HEADER
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.network.processNetworkError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.development_checkpoints.ENDPOINT_DEVELOPMENT_CHECKPOINTS
import com.norleria.imamma.development_checkpoints.api.DevelopmentStagesApi
import com.norleria.imamma.development_checkpoints.api.requests.CheckRequest
import com.norleria.imamma.development_checkpoints.models.network.NetworkCheckResponse
import com.norleria.imamma.development_checkpoints.models.network.NetworkDevelopmentStages
import kotlinx.serialization.json.JsonObject

/**
 * parseJson turns the raw response bytes into a JsonObject before the typed parser sees them; by
 * default it calls jsonObject().
 */
public class DevelopmentStagesApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val tokenProvider: TokenProvider,
    private val responseParser: ResponseParser<NetworkDevelopmentStages>,
    private val checkResponseParser: ResponseParser<NetworkCheckResponse>,
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() },
) : DevelopmentStagesApi {

    // Computed once from baseUrl; with baseUrl B, check(42, 7) posts to
    // B/v2/children/42/development-checkpoints.
    private val endpoint: String =
        baseUrl + ENDPOINT_DEVELOPMENT_CHECKPOINTS

    override suspend fun get():
            Either<RemoteDataModel<NetworkDevelopmentStages>, KTError> =
            try {
                request(
                    method = HttpMethod.Get,
                    url = "$endpoint/development-checkpoints",
                    body = null,
                    parser = responseParser
                )
            } catch (t: Throwable) {
                failure(processThrowable(t))
            }

    override suspend fun check(childId: Long, checkId: Long):
            Either<RemoteDataModel<NetworkCheckResponse>, KTError> {
        val checkRequest = CheckRequest(checkId)
        return try {
            request(
                method = HttpMethod.Post,
                url = "$endpoint/$childId/development-checkpoints",
                body = checkRequest.json(),
                parser = checkResponseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    private suspend fun <T : Any> request(
        method: HttpMethod,
        url: String,
        body: String?,
        parser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        val response = client.request(
            method = method,
            url = url,
            body = body,
            queryParameters = mapOf(),
            headers = headers()
        )
        // A transport failure returns its error unchanged, so parsing never runs on a failed
        // response.
        if (response.isFailure) {
            return failure(response.error)
        }
        val parsed = parser.json(parseJson(response.value))
        // Parser errors are returned directly rather than thrown, so they bypass processThrowable.
        if (parsed.isFailure) {
            return failure(parsed.error)
        }
        return success(parsed.value)
    }

    private suspend fun headers(): Map<String, String> {
        // The token is fetched on every call, so each request carries the provider's current
        // value.
        val accessToken = tokenProvider.token()

        return mapOf(
            CONTENT_TYPE_JSON_HEADER,
            "token" to accessToken,
            LANG_HEADER
        )
    }

    private fun processThrowable(t: Throwable): KTError {
        // Logs the stack trace before converting the throwable into a KTError.
        t.printStackTrace()
        return processNetworkError(t)
    }
}
