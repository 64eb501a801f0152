/*
 * Hooks for logging requests, their parts, and responses with their raw bytes when available.
 */
package com.norleria.core.network.client

interface NetworkLogger<Request, RequestPart, Response> {
    fun logRequest(request: Request)
    fun logRequestPart(requestPart: RequestPart)
    fun logResponse(response: Response, rawBytes: ByteArray?)
}
