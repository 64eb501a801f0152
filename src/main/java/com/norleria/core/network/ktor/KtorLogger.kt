/*
 * Writes ktor requests, their multipart parts and responses to the core Logger; with no logger it
 * logs nothing.
 */
package com.norleria.core.network.ktor

import com.norleria.core.network.client.NetworkLogger
import com.norleria.core.network.client.multipart.Part
import com.norleria.core.utils.logging.Logger
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse

class KtorLogger(private val logger: Logger?) : NetworkLogger<HttpRequestBuilder, Part<*>, HttpResponse> {

    override fun logRequest(request: HttpRequestBuilder) {
        // The request is logged as its method and full URL, then the header entries on a second
        // line; the request body is not part of this line.
        logger?.log("REQUEST: ${request.method.value} ${request.url.buildString()}\nHEADERS: ${request.headers.entries()}")
    }

    override fun logRequestPart(requestPart: Part<*>) {
        val data = requestPart.data
        // Byte-array data is logged only by its size, so a 2048-byte upload logs "2048 bytes"; any
        // other data is logged through its string form.
        logger?.log("PART: ${requestPart.name} = ${if (data is ByteArray) "${data.size} bytes" else data}")
    }

    override fun logResponse(response: HttpResponse, rawBytes: ByteArray?) {
        // The body bytes are decoded as UTF-8 text, and a null body prints as "null" because it is
        // placed in a string template.
        logger?.log("RESPONSE: ${response.status.value} ${response.call.request.url}\nBODY: ${rawBytes?.decodeToString()}")
    }
}
