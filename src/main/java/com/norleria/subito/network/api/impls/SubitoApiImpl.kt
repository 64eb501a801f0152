/*
 * Sends one session's tracking record as a JSON POST to the base URL joined with the mobiletrack
 * endpoint. track builds a SubitoTrackRequest, serializes it and passes the body to request.
 * request calls the network client with a JSON content type and a secret header. Any throwable
 * raised while building or sending is caught in track and turned into a KTError by
 * processThrowable, so the result is always an Either.
 */
package com.norleria.subito.network.api.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.errors.KTError
import com.norleria.core.network.processNetworkError
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.utils.flow.Either
import com.norleria.subito.business.models.Page
import com.norleria.subito.network.ENDPOINT_SUBITO_MOBILETRACK
import com.norleria.subito.network.api.SubitoApi
import com.norleria.subito.network.providers.SecretProvider
import com.norleria.subito.network.requests.SubitoTrackRequest
import kotlinx.datetime.LocalDateTime

//===================================================================================

internal class SubitoApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val secretProvider: SecretProvider
) : SubitoApi {

    //===============================================================================
    //------------------------------- Public API ------------------------------------
    //===============================================================================

    override suspend fun track(
        sessionId: String,
        page: Page,
        sessionStartDateTime: LocalDateTime,
        sessionEndDateTime: LocalDateTime
    ): Either<Unit, KTError> {
        // baseUrl is joined as it stands, so a trailing slash on it leaves a double slash before
        // the endpoint.
        val url = "$baseUrl$ENDPOINT_SUBITO_MOBILETRACK"
        val trackRequest =
            SubitoTrackRequest(sessionId, page, sessionStartDateTime, sessionEndDateTime)
        // The try covers serialization and the request together, so a throwing json() or secret()
        // also ends as a failure result.
        return try {
            request(method = HttpMethod.Post, url, trackRequest.json())
        } catch (t: Throwable) {
            failure(processThrowable(t))
        }
    }

    //===============================================================================
    //------------------------- Declarations and helpers -----------------------------
    //===============================================================================

    //-----------------------------  Network Client  --------------------------------

    private suspend fun request(
        method: HttpMethod,
        url: String,
        body: String
    ): Either<Unit, KTError> {
        // No query parameters are sent. Headers are rebuilt on every call, so secret() is read
        // once per request.
        val result = client.request(method, url, body, emptyMap(), headers())
        when {
            result.isFailure -> return failure(result.error)
        }
        // Any response body is dropped on success; only the failure flag decides the result.
        return success(Unit)
    }

    private fun headers(): Map<String, String> {
        return mapOf(
            CONTENT_TYPE_JSON_HEADER,
            "secret" to secretProvider.secret()
        )
    }

    private fun processThrowable(t: Throwable): KTError = t.run {
        printStackTrace()
        return@run processNetworkError(t)
    }

    //-----------------------------  Network Client  --------------------------------

}

//===================================================================================
