/*
 * Sends tracking requests through the shared network client, one method per HTTP verb, each with a
 * JSON content-type header.
 */
package com.norleria.carosello.ads.network.apis.impls

import com.norleria.carosello.ads.network.apis.ThirdPartsApi
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface

class ThirdPartsApiImpl(
    private val client: NetworkClientInterface
) : ThirdPartsApi {

    /**
     * Only whether the client's result is a success reaches the caller, and any exception from the
     * client reaches the caller uncaught.
     */
    override suspend fun trackGet(url: String, params: Map<String, String>): Boolean {
        return client.request(
            method = HttpMethod.Get,
            url = url,
            queryParameters = params,
            headers = mapOf("Content-Type" to "application/json")
        ).isSuccess
    }

    override suspend fun trackPost(url: String, params: Map<String, String>): Boolean {
        return client.request(
            method = HttpMethod.Post,
            url = url,
            queryParameters = params,
            headers = mapOf("Content-Type" to "application/json")
        ).isSuccess
    }

    override suspend fun trackPut(url: String, params: Map<String, String>): Boolean {
        return client.request(
            method = HttpMethod.Put,
            url = url,
            queryParameters = params,
            headers = mapOf("Content-Type" to "application/json")
        ).isSuccess
    }
}
