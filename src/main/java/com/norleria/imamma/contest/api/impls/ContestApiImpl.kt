/*
 * Implements the contest calls over an injected HTTP client. Each public method picks a method,
 * path and parser, then goes through the shared request helper. The helper adds fresh auth
 * headers, turns the raw bytes into a JsonObject and then into the typed model, and stops at the
 * first failure. Any thrown exception is caught in the public method, logged and mapped to a
 * KTError, so callers receive failures as values.
 */
package com.norleria.imamma.contest.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.failure
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.EmptyResponseParser
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.contest.ENDPOINT_CONTEST
import com.norleria.imamma.contest.ENDPOINT_CONTEST_SEND_OTP
import com.norleria.imamma.contest.api.ContestApi
import com.norleria.imamma.contest.api.requests.ContestUpdateFlagRequest
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestOtp
import com.norleria.imamma.contest.models.network.NetworkContestRegister
import kotlinx.serialization.json.JsonObject

@SuppressWarnings("TooGenericExceptionCaught")
class ContestApiImpl(
    private val baseUrl: String,
    private val tokenProvider: TokenProvider,
    private val client: NetworkClientInterface,
    private val otpParser: ResponseParser<NetworkContestOtp>,
    private val registerParser: ResponseParser<NetworkContestRegister>,
    private val infoParser: ResponseParser<NetworkContestInfo>,
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() },
) : ContestApi {

    // The try/catch wraps the whole call, so exceptions from the client, the token provider or
    // JSON parsing all end up as a failure value.
    override suspend fun info(): Either<RemoteDataModel<NetworkContestInfo>, KTError> = try {
        request(HttpMethod.Get, baseUrl + ENDPOINT_CONTEST, null, infoParser)
    } catch (error: Throwable) {
        failure(error.processThrowable())
    }

    override suspend fun sendOtp(): Either<RemoteDataModel<NetworkContestOtp>, KTError> = try {
        // The OTP request is a POST with no body; the server is expected to act on the caller
        // identified by the token header.
        request(HttpMethod.Post, baseUrl + ENDPOINT_CONTEST_SEND_OTP, null, otpParser)
    } catch (error: Throwable) {
        failure(error.processThrowable())
    }

    override suspend fun register(): Either<RemoteDataModel<NetworkContestRegister>, KTError> = try {
        // Uses the same path as info; only the HTTP method (Post vs Get) and the parser differ.
        request(HttpMethod.Post, baseUrl + ENDPOINT_CONTEST, null, registerParser)
    } catch (error: Throwable) {
        failure(error.processThrowable())
    }

    override suspend fun edit(accepted: Boolean): MultiError? = try {
        val request = ContestUpdateFlagRequest(accepted)
        val response =
            request(HttpMethod.Put, baseUrl + ENDPOINT_CONTEST, request.json(), EmptyResponseParser())

        // A successful response can still carry errors inside its model; a failed one contributes
        // its single error.
        val errors: List<KTError> = when {
            response.isSuccess -> response.value.errors
            else -> listOf(response.error)
        }

        // For example, a success whose model has zero errors yields null, while one model error
        // yields a one-element MultiError.
        if (errors.isNotEmpty()) MultiError(errors) else null
    } catch (error: Throwable) {
        // An exception is wrapped as a one-element MultiError, so callers handle it the same way
        // as server-reported errors.
        MultiError(listOf(error.processThrowable()))
    }

    // The body is sent as given, with no query parameters; each failing step returns early, so
    // parsing runs only after a successful transport.
    private suspend fun <T> request(
        method: HttpMethod,
        url: String,
        body: String?,
        parser: ResponseParser<T>,
    ): Either<RemoteDataModel<T>, KTError> {
        val result = client.request(method, url, body, emptyMap(), headers())

        if (result.isFailure) return failure(result.error)

        val response: ByteArray = result.value

        // Any exception thrown by parseJson propagates to the calling method's catch block.
        val rawJson: JsonObject = parseJson(response)
        val json = parser.json(rawJson)

        if (json.isFailure) return failure(json.error)

        return success(json.value)
    }

    private suspend fun headers(): Map<String, String> {
        // The token is fetched on every request, so each call uses the provider's current value.
        val token = tokenProvider.token()
        return mapOf(CONTENT_TYPE_JSON_HEADER, "token" to token)
    }

    // Prints the stack trace before mapping, so every caught failure is logged as well as
    // returned.
    private fun Throwable.processThrowable(): KTError {
        printStackTrace()
        return processNetworkError(this)
    }
}
