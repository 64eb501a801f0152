/*
 * Fetches update information for the running app over HTTP. get builds the URL from baseUrl and
 * the endpoint, sends the OS name as a header, and sends the app and OS versions as query
 * parameters. request then makes the call, turns the response bytes into a JSON object and runs
 * the parser. Network errors, parse errors and thrown exceptions all end up on the failure side of
 * the Either. The JSON parser and the platform lookups are constructor parameters with defaults,
 * so they can be replaced.
 */
package com.norleria.imamma.app_updates.api.impls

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
import com.norleria.core.utils.platform.appVersionName
import com.norleria.core.utils.platform.osName
import com.norleria.core.utils.platform.osVersionName
import com.norleria.imamma.app_updates.ENDPOINT_APP_UPDATES
import com.norleria.imamma.app_updates.api.AppUpdatesApi
import com.norleria.imamma.app_updates.models.network.NetworkUpdates
import kotlinx.serialization.json.JsonObject

internal class AppUpdatesApiImpl(
    private val baseUrl: String,
    private val client: NetworkClientInterface,
    private val updatesParser: ResponseParser<NetworkUpdates>,
    private val parseJson: ByteArray.() -> JsonObject = {
        jsonObject()
    },
    private val getOsName: () -> String = {
        osName()
    },
    private val getAppVersionName: () -> String = {
        appVersionName()
    },
    private val getOsVersionName: () -> String = {
        osVersionName()
    }
) : AppUpdatesApi {
    override suspend fun get(): Either<RemoteDataModel<NetworkUpdates>, KTError> {
        // Obtain url
        val url = baseUrl + ENDPOINT_APP_UPDATES
        // Make request
        return try {
            //-----------------//
            request(
                method = HttpMethod.Get,
                url = url,
                headers = mapOf(
                    "os" to getOsName()
                ),
                queryParameters = mapOf(
                    "current_version" to getAppVersionName(),
                    "os_version" to getOsVersionName()
                ),
                parser = updatesParser
            )
            //-----------------//
        } catch (t: Throwable) {
            // Anything thrown by request, including a parseJson failure, is turned into a KTError
            // here.
            failure(processThrowable(t))
        }
    }

    //------------------------------------------
    // Request
    //------------------------------------------
    private suspend fun <T> request(
        method: HttpMethod,
        url: String,
        headers: Map<String, String>,
        queryParameters: Map<String, String>,
        parser: ResponseParser<T>
    ): Either<RemoteDataModel<T>, KTError> {
        // No body is sent. The JSON content-type header comes first, so a caller header with the
        // same key would replace it, because map plus keeps the right-hand value.
        val response = client.request(
            method,
            url,
            null,
            queryParameters,
            headers = mapOf(CONTENT_TYPE_JSON_HEADER) + headers
        )
        // Returns early on a network failure, so parsing only runs on a successful response.
        if (response.isFailure) return failure(response.error)

        val parsedData = parser.json(
            jsonElement = parseJson(response.value)
        )
        // Passes the parser's error or value through unchanged.
        if (parsedData.isFailure) {
            return failure(parsedData.error)
        } else {
            return success(parsedData.value)
        }
    }

    // Prints the stack trace, then maps the throwable with processNetworkError.
    private fun processThrowable(t: Throwable): KTError {
        t.printStackTrace()
        return processNetworkError(t)
    }
}
