/*
 * Fetches the chat list with a GET to the base URL plus the chat path, and turns the response
 * bytes into NetworkChat objects. get() builds the URL and delegates to the generic request().
 * request() sends the call, reads the body as a JSON object and hands it to the injected list
 * parser. Each stage returns early with its own error. Anything thrown along the way is caught in
 * get() and mapped through processThrowable.
 */
package com.norleria.imamma.chat.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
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
import com.norleria.imamma.chat.ENDPOINT_CHAT
import com.norleria.imamma.chat.api.ChatApi
import com.norleria.imamma.chat.models.network.NetworkChat
import kotlinx.serialization.json.JsonObject

class ChatApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val parseJson: ByteArray.() -> JsonObject = { jsonObject() },
    private val listResponseParser: ResponseParser<List<NetworkChat>>,
): ChatApi {

    override suspend fun get(): Either<RemoteDataModel<List<NetworkChat>>, KTError> {
        val url = baseUrl + ENDPOINT_CHAT

        return try {
            request(url, listResponseParser)
        } catch (throwable: Throwable) {
            failure(processThrowable(throwable))
        }
    }

    private suspend fun <T : Any> request(
        url: String,
        parser: ResponseParser<T>,
    ): Either<RemoteDataModel<T>, KTError> {
        val response = client.request(
            method = HttpMethod.Get,
            url = url,
            headers = mapOf(CONTENT_TYPE_JSON_HEADER),
        )
        if (response.isFailure) {
            return failure(response.error)
        }
        // Parsing is reached only after a successful response, so the bytes never come from a
        // failed call.
        val result = parser.json(parseJson(response.value))
        if (result.isFailure) {
            return failure(result.error)
        }
        return success(result.value)
    }

    private fun processThrowable(throwable: Throwable): KTError {
        throwable.printStackTrace()
        return processNetworkError(throwable)
    }
}
