/*
 * Contract for suspending HTTP calls that return the raw response bytes on success or a KTError on
 * failure. multiPartRequest takes a list of parts in place of a string body.
 */
package com.norleria.core.network.client

import com.norleria.core.errors.KTError
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.utils.flow.Either

interface NetworkClientInterface {
    suspend fun request(
        method: HttpMethod,
        url: String,
        body: String? = null,
        queryParameters: Map<String, String>? = null,
        headers: Map<String, String> = mapOf()
    ): Either<ByteArray, KTError>

    suspend fun multiPartRequest(
        url: String,
        queryParameters: Map<String, String>? = null,
        headers: Map<String, String> = mapOf(),
        parts: List<Part<*>>
    ): Either<ByteArray, KTError>
}
