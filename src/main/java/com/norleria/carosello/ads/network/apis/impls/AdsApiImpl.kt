/*
 * Fetches the ad map with a GET request and turns every outcome into an Either. The client's raw
 * bytes are decoded as UTF-8 JSON into a map of NetworkAd keyed by string. Any failure, whether
 * from the client call, a failed result or a JSON error, is mapped through processNetworkError
 * into a failure.
 */
package com.norleria.carosello.ads.network.apis.impls

import com.norleria.carosello.ads.network.ENDPOINT_ADS
import com.norleria.carosello.ads.network.apis.AdsApi
import com.norleria.carosello.ads.network.models.NetworkAd
import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.processNetworkError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import kotlinx.serialization.json.Json

class AdsApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface
) : AdsApi {
    /**
     * The request sends os and size as query parameters to baseUrl followed by ENDPOINT_ADS.
     */
    override suspend fun getAds(os: String, size: String): Either<Map<String, NetworkAd>, KTError> {
        return try {
            val result = client.request(
                method = HttpMethod.Get,
                url = "$baseUrl$ENDPOINT_ADS",
                queryParameters = mapOf(
                    "os" to os,
                    "size" to size
                ),
                headers = mapOf(
                    CONTENT_TYPE_JSON_HEADER
                )
            )
            try {
                // Throwing here sends a failed client result down the same catch path as decoding
                // errors, so both produce processNetworkError failures.
                if (result.isFailure) {
                    println(result.error)
                    throw Exception()
                }
                val bytes = result.value
                val json = bytes.decodeToString()
                // The body must be a JSON object whose values each decode as a NetworkAd; any
                // other shape throws and becomes a failure.
                val decoded = Json.decodeFromString<Map<String, NetworkAd>>(json)
                success(decoded)
            } catch (e: Throwable) {
                e.printStackTrace()
                failure(processNetworkError(e))
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            failure(processNetworkError(throwable))
        }
    }
}
