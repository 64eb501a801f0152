/*
 * Fetches the Pharmap URL with an authenticated GET to the base URL plus the fixed endpoint. url()
 * hands off to a generic request helper, which sends an empty body with JSON content-type and
 * token headers. The helper turns the response bytes into a JsonObject and passes it to the
 * injected parser. Client and parser failures come back as failure values, and url() maps thrown
 * exceptions to a KTError.
 */
package com.norleria.pharmap.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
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
import com.norleria.pharmap.ENDPOINT_PHARMAP_GET_URL
import com.norleria.pharmap.api.PharmapApi
import kotlinx.serialization.json.JsonObject

class PharmapApiImpl(
    private val baseUrl: String,
    private val tokenProvider: TokenProvider,
    private val client: NetworkClientInterface,
    private val urlParser: ResponseParser<String>,
    private val parseJson: (ByteArray) -> JsonObject = { it.jsonObject() }
) : PharmapApi {

    // baseUrl is joined straight to the endpoint with no separator added.
    override suspend fun url(): Either<RemoteDataModel<String>, KTError> = "$baseUrl$ENDPOINT_PHARMAP_GET_URL".let { url ->
        try {
            request(HttpMethod.Get, url, urlParser)
        } catch (throwable: Throwable) {
            failure(throwable.processThrowable())
        }
    }

    private suspend fun <T> request(method: HttpMethod, url: String, parser: ResponseParser<T>): Either<RemoteDataModel<T>, KTError> {
        val body = emptyMap<String, String>()
        val headers = headers()
        val response = client.request(method, url, null, body, headers)
        if (response.isFailure) {
            return failure(response.error)
        }
        // Parsing runs only after a successful response, and if parseJson throws on malformed
        // bytes, url() catches it.
        val parsed = parser.json(parseJson(response.value))
        if (parsed.isFailure) {
            return failure(parsed.error)
        }
        return success(parsed.value)
    }

    // headers() runs on every request, so each request gets a freshly fetched token.
    private suspend fun headers(): Map<String, String> = mapOf(
        CONTENT_TYPE_JSON_HEADER,
        "token" to tokenProvider.token()
    )

    // Prints the stack trace, then lets processNetworkError turn the throwable into a KTError.
    private fun Throwable.processThrowable(): KTError {
        printStackTrace()
        return processNetworkError(this)
    }
}
