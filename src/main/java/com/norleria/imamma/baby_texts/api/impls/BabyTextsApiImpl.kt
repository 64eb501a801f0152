/*
 * Fetches baby texts over HTTP from the v2 baby-texts endpoint and returns the raw list as JSON.
 * get builds the URL and hands off to request. request sends the call with JSON content-type and
 * language headers, decodes the body into a JsonObject and runs the injected parser as a check
 * before extracting the array. Any throwable escaping that path is printed and mapped to a KTError
 * by processThrowable.
 */
package com.norleria.imamma.baby_texts.api.impls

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
import com.norleria.imamma.baby_texts.api.BabyTextsApi
import com.norleria.imamma.baby_texts.models.network.NetworkBabyText
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject as elementJsonObject
import kotlin.coroutines.cancellation.CancellationException

internal class BabyTextsApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val responseParser: ResponseParser<List<NetworkBabyText>>,
    private val parseJson: ByteArray.() -> JsonObject = { jsonObject() }
) : BabyTextsApi {

    // Exceptions from the client, from JSON decoding or from the non-null assertion on the list
    // all end here as failures.
    override suspend fun get(): Either<JsonElement, KTError> = try {
        request(
            HttpMethod.Get,
            "$baseUrl/v2/baby-texts",
            null,
            responseParser
        )
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        failure(processThrowable(throwable))
    }

    // Failures short-circuit in order: transport error first, then parser error; only a body that
    // passes both reaches extraction.
    private suspend fun <T> request(method: HttpMethod, url: String, body: String?, parser: ResponseParser<T>): Either<JsonElement, KTError> {
        val response = client.request(method, url, body, mapOf(), headers())
        if (response.isFailure) {
            return failure(response.error)
        }
        // parseJson defaults to the jsonObject extension but can be replaced through the
        // constructor.
        val json = parseJson(response.value)
        val parsed = parser.json(json)
        if (parsed.isFailure) {
            return failure(parsed.error)
        }
        // The parser only validates the payload; the raw "data.list" array is returned.
        return success(json["data"]?.elementJsonObject?.get("list")?.jsonArray!!)
    }

    private fun headers(): Map<String, String> =
        mapOf(
            CONTENT_TYPE_JSON_HEADER,
            LANG_HEADER
        )

    private fun <T : Throwable> processThrowable(throwable: T): KTError {
        throwable.printStackTrace()
        return processNetworkError(throwable)
    }
}
