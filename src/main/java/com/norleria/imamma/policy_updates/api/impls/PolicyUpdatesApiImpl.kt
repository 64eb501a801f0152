/*
 * Performs a GET on the policy updates endpoint through the injected network client. It turns the
 * response bytes into a JsonObject with parseJson and hands that to updatesParser. get builds the
 * URL and empty header and query maps, then delegates to request, which stops at the first failing
 * step and returns that step's error. Any exception thrown along the way, other than cancellation,
 * is caught in get and converted by processThrowable.
 */
package com.norleria.imamma.policy_updates.api.impls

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
import com.norleria.imamma.policy_updates.ENDPOINT_POLICY_UPDATES
import com.norleria.imamma.policy_updates.api.PolicyUpdatesApi
import com.norleria.imamma.policy_updates.models.network.NetworkPolicyUpdates
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.cancellation.CancellationException

class PolicyUpdatesApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val updatesParser: ResponseParser<NetworkPolicyUpdates>,

    private val parseJson: (ByteArray) -> JsonObject = ByteArray::jsonObject
) : PolicyUpdatesApi {

    override suspend fun get(): Either<RemoteDataModel<NetworkPolicyUpdates>, KTError> = try {

        // Plain concatenation, so baseUrl needs no trailing slash, since the endpoint already
        // starts with one.
        val url = baseUrl + ENDPOINT_POLICY_UPDATES
        val headers: Map<String, String> = emptyMap()
        val params: Map<String, String> = emptyMap()
        request(
            method = HttpMethod.Get,
            url = url,
            headers = headers,
            queryParameters = params,
            parser = updatesParser
        )

    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        failure(processThrowable(error))
    }

    private suspend fun <T> request(
        method: HttpMethod,
        url: String,
        headers: Map<String, String>,
        queryParameters: Map<String, String>,
        parser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        // Caller headers are added after the JSON content-type entry, so on a duplicate key the
        // caller's value wins; params is always null, so only query parameters are sent.
        val response = client
            .request(
                method = method,
                url = url,
                body = null,
                queryParameters = queryParameters,
                headers = mapOf(CONTENT_TYPE_JSON_HEADER) + headers
            )

        if (response.isFailure) return failure(response.error)

        // Exceptions from parseJson or the parser propagate up to the catch in get.
        val outcome = parser.json(parseJson(response.value))

        if (outcome.isFailure) return failure(outcome.error)

        return success(outcome.value)
    }

    private fun processThrowable(error: Throwable): KTError {
        error.printStackTrace()
        return processNetworkError(error)
    }

}
