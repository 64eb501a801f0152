/*
 * Fetches info texts with one GET request to the base URL plus the endpoint path, sending the JSON
 * content-type and language headers. The response bytes are parsed into a JSON object and checked
 * by the injected response parser, and the untouched "data" element is then returned. Network and
 * parser failures come back as failures without throwing. Anything thrown along the way, including
 * a missing "data" key, is caught in get and turned into a KTError. The byte-to-JSON step can be
 * replaced through the constructor.
 */
package com.norleria.imamma.info_texts.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.LANG_HEADER
import com.norleria.core.failure
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.parsing.jsonObject
import com.norleria.imamma.info_texts.ENDPOINT_INFO_TEXTS
import com.norleria.imamma.info_texts.api.InfoTextsApi
import com.norleria.imamma.info_texts.models.network.NetworkInfoTextCategory
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class InfoTextsApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val responseParser: ResponseParser<List<NetworkInfoTextCategory>>,
    private val parseJson: (ByteArray) -> JsonObject = { bytes -> bytes.jsonObject() }
) : InfoTextsApi {

    override suspend fun get(): Either<JsonElement, KTError> {
        // No slash is inserted, so a baseUrl ending in "/" yields "...//v2/info-texts".
        val url = "$baseUrl$ENDPOINT_INFO_TEXTS"

        return try {
            request(
                method = HttpMethod.Get,
                url = url,
                body = null,
                parser = responseParser
            )
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    private suspend fun <T> request(
        method: HttpMethod,
        url: String,
        body: String?,
        parser: ResponseParser<T>
    ): Either<JsonElement, KTError> {
        val response = client.request(method, url, body, emptyMap(), headers())
        if (response.isFailure) {
            return failure(response.error)
        }
        val json = parseJson(response.value)
        // The parser only validates the payload; the raw "data" element is returned.
        val parsed = parser.json(json)
        if (parsed.isFailure) {
            return failure(parsed.error)
        }
        // A response that passes the parser but has no "data" key throws here, and the catch in
        // get turns that into a failure.
        val data = json["data"] ?: throw SerializationException()
        return success(data)
    }

    private fun headers(): Map<String, String> {
        val contentTypeJsonHeader = CONTENT_TYPE_JSON_HEADER
        val langHeader = LANG_HEADER

        return mapOf(
            contentTypeJsonHeader,
            langHeader
        )
    }

    private fun processThrowable(t: Throwable): KTError {
        t.printStackTrace()
        return processNetworkError(t)
    }
}
