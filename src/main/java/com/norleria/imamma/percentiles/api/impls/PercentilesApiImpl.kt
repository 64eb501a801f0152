/*
 * Asks the percentiles service where a height or weight falls by posting birth moment, gender and
 * measurement as query parameters to the percentiles path under baseUrl. Each public call builds
 * its parameter map and passes it through post and normalRequest to genericRequest. genericRequest
 * turns the response bytes into a JsonObject with parseJson, then into the result with the shared
 * responseParser. Returned failures pass through as is, and thrown exceptions are mapped to a
 * KTError.
 */
package com.norleria.imamma.percentiles.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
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
import com.norleria.core.utils.time.secondsUtc
import com.norleria.imamma.percentiles.ENDPOINT_PERCENTILES
import com.norleria.imamma.percentiles.api.PercentilesApi
import com.norleria.imamma.percentiles.models.network.NetworkPercentile
import com.norleria.imamma.tools.models.business.enums.GenderType
import com.norleria.imamma.tools.models.business.enums.valueAsWord
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonObject

/**
 * parseJson defaults to the jsonObject() extension, and one responseParser serves both calls.
 */
internal class PercentilesApiImpl constructor(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val tokenProvider: TokenProvider,
    private val responseParser: ResponseParser<NetworkPercentile>,
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() }
) : PercentilesApi {
    override suspend fun getHeight(
        birthDate: LocalDateTime,
        height: Int,
        gender: GenderType
    ): Either<RemoteDataModel<NetworkPercentile>, KTError> {
        // Catching Throwable turns any exception from the request, JSON parsing or responseParser
        // into a failure instead of propagating it.
        return try {
            // With height 52 the map holds "height" to "52", plus "birth" as secondsUtc() text and
            // "gender" as valueAsWord().
            post(
                url = baseUrl + ENDPOINT_PERCENTILES,
                queryParams = mapOf(
                    "birth" to birthDate.secondsUtc().toString(),
                    "gender" to gender.valueAsWord(),
                    "height" to "$height"
                ),
                responseParser = responseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    override suspend fun getWeight(
        birthDate: LocalDateTime,
        weight: Float,
        gender: GenderType
    ): Either<RemoteDataModel<NetworkPercentile>, KTError> {
        return try {
            // The weight goes out via Float.toString, so 3.5f is sent as "3.5" and 4f as "4.0".
            post(
                url = baseUrl + ENDPOINT_PERCENTILES,
                queryParams = mapOf(
                    "birth" to birthDate.secondsUtc().toString(),
                    "gender" to gender.valueAsWord(),
                    "weight" to "$weight"
                ),
                responseParser = responseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    // Fixes the method to Post; with the default empty map no parameters are sent.
    private suspend fun <T> post(
        url: String,
        queryParams: Map<String, String> = emptyMap(),
        responseParser: ResponseParser<T>
    ) = normalRequest(
        method = HttpMethod.Post,
        url = url,
        queryParams = queryParams,
        responseParser = responseParser
    )


    // The send is wrapped in a lambda that genericRequest invokes, and headers() runs inside it,
    // so the token is fetched per request.
    private suspend fun <T> normalRequest(
        method: HttpMethod,
        url: String,
        queryParams: Map<String, String>,
        responseParser: ResponseParser<T>
    ) = genericRequest(
        request = {
            // blank query parameters are not sent
            client.request(
                method,
                url,
                null,
                queryParams
                    .mapValues { it.value ?: "" }
                    .filter { !it.value.isBlank() },
                headers()
            )
        },
        responseParser = responseParser
    )

    private suspend fun <T> genericRequest(
        request: suspend () -> Either<ByteArray, KTError>,
        responseParser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        val response = request()
        // A failed request returns the client's error at once, so parseJson only ever receives
        // successful response bytes.
        if (response.isFailure)
            return failure(response.error)
        val jsonObject = parseJson(response.value)

        // The parser's failure is forwarded unchanged, and its success value becomes the result.
        return responseParser.json(jsonObject).let {
            if (it.isFailure) failure(it.error)
            else success(it.value)
        }
    }

    // Suspends because tokenProvider.token() is awaited on every call.
    private suspend fun headers() = mapOf(
        CONTENT_TYPE_JSON_HEADER,
        LANG_HEADER,
        "token" to tokenProvider.token()
    )

    // Every caught exception's stack trace is printed before conversion, though callers only
    // receive the KTError.
    private fun processThrowable(t: Throwable): KTError {
        t.printStackTrace()
        return processNetworkError(t)
    }
}
