/*
 * Fetches the videos endpoint and returns the response's "data" element, or a KTError. get builds
 * a GET request with no body and turns anything thrown along the way into a KTError. request
 * performs the call, turns the bytes into a JSON object through the injectable parseJson, and runs
 * the parser only to validate the shape. It then extracts "data" from that same object. Every call
 * sends the same two headers, the JSON content type and the language.
 */
package com.norleria.imamma.videos.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.LANG_HEADER
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.KTError
import com.norleria.core.network.processNetworkError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.videos.api.VideosApi
import com.norleria.imamma.videos.models.network.NetworkVideos
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException

internal class VideosApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val responseParser: ResponseParser<NetworkVideos>,
    private val parseJson: ByteArray.() -> JsonObject = { jsonObject() }
) : VideosApi {

    override suspend fun get(): Either<JsonElement, KTError> {
        return try {
            request(
                method = HttpMethod.Get,
                url = "${baseUrl}/v2/videos",
                body = null,
                parser = responseParser
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Every other Throwable raised inside request ends up here, including parsing failures and a
            // missing "data" key.
            failure(processThrowable(t = t))
        }
    }

    private suspend fun <T> request(
        method: HttpMethod,
        url: String,
        body: String?,
        parser: ResponseParser<T>
    ): Either<JsonElement, KTError> {

        val networkResult = client.request(
            method,
            url,
            body,
            emptyMap(),
            headers()
        )

        // Network failures are passed on unchanged, so no parsing is attempted.
        if (networkResult.isFailure) {
            return failure(networkResult.error)
        }

        // If parseJson throws on this body, the exception propagates to the catch in get.
        val jsonObject = parseJson.invoke(networkResult.value)

        // Validates the response shape; only the "data" element is returned
        val parserResult = parser.json(jsonObject)

        if (parserResult.isFailure) {
            return failure(parserResult.error)
        }

        // If "data" is absent, the non-null assertion throws, and get maps that through
        // processThrowable.
        return success(jsonObject["data"]!!)
    }

    private fun headers(): Map<String, String> {
        return mapOf(CONTENT_TYPE_JSON_HEADER, LANG_HEADER)
    }

    // Prints the stack trace, then delegates the conversion to processNetworkError.
    private fun processThrowable(t: Throwable): KTError {
        t.printStackTrace()

        return processNetworkError(t)
    }


}
