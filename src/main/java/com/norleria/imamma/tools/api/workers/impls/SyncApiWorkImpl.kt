/*
 * Performs one sync HTTP call for a generic remote model. submit turns the syncables into an
 * optional JSON body and the filters into optional query parameters through injected lambdas, and
 * adds JSON content-type and token headers. It sends the request through the network client and
 * converts the byte-array outcome into a typed result.
 */
package com.norleria.imamma.tools.api.workers.impls

import com.norleria.core.CONTENT_TYPE_JSON_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.cloud.models.Syncable
import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.network.client.HttpMethod
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.utils.filter.Filter
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.tools.api.workers.SyncApiWork
import kotlin.coroutines.cancellation.CancellationException

class SyncApiWorkImpl<T>(
    private val client: NetworkClientInterface,
    private val tokenProvider: TokenProvider,
    private val byteArrayOutcomeTransform: (Either<ByteArray?, KTError>) -> Either<RemoteDataModel<T>, KTError>,
    private val throwableTransform: (Throwable) -> KTError,
    private val requestJson: List<Syncable>.() -> String? = { null },
    private val queryParameters: List<Filter>.() -> Map<String, String>? = { null }
) : SyncApiWork<T> {
    override suspend fun submit(
        url: String,
        withMethod: HttpMethod,
        forSyncables: List<Syncable>,
        filters: List<Filter>
    ): Either<RemoteDataModel<T>, KTError> {
        // Any throwable other than cancellation from the lambdas, the token lookup, the request or
        // the outcome transform is caught and returned as a failure instead of propagating.
        return try {
            // With the default lambdas, both the body and the query parameters are null.
            val json = requestJson(forSyncables)
            val params = queryParameters(filters)
            // The token is fetched again on every submit call.
            val headers = mapOf(
                CONTENT_TYPE_JSON_HEADER,
                "token" to tokenProvider.token(),
            )
            val response = client.request(
                withMethod,
                url,
                json,
                params,
                headers
            )
            byteArrayOutcomeTransform(response)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            failure(throwableTransform(t))
        }
    }
}
