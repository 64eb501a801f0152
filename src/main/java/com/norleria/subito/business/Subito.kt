/*
 * Wraps the tracking API behind one entry point: it builds a SubitoApi from the current base URL,
 * a new logger and network client, and the secret provider. track maps the AB variant to a Page
 * and forwards the call. Setting baseUrl replaces the whole API instance.
 */
package com.norleria.subito.business

import com.norleria.core.abba.AB
import com.norleria.core.errors.KTError
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.logging.Logger
import com.norleria.subito.business.models.page
import com.norleria.subito.network.api.SubitoApi
import com.norleria.subito.network.api.impls.SubitoApiImpl
import com.norleria.subito.network.providers.SecretProvider
import kotlinx.datetime.LocalDateTime

class Subito(
    private val secretProvider: SecretProvider,
    private val debug: Boolean = false,
) {

    var baseUrl: String = "https://tracking.example"
        set(value) {
            // The field must be set before the rebuild, because createSubitoApi reads baseUrl;
            // reversing the steps would keep the old URL.
            field = value
            // Rebuild the API so it targets the new base URL
            subitoApi = createSubitoApi()
        }

    /**
     * Declared after baseUrl because property initializers run in order; declared earlier,
     * createSubitoApi would read an uninitialized baseUrl.
     */
    private var subitoApi: SubitoApi = createSubitoApi()

    //===========================================================

    suspend fun track(
        sessionId: String,
        ab: AB,
        sessionStartDateTime: LocalDateTime,
        sessionEndDateTime: LocalDateTime
    ): Either<Unit, KTError> = subitoApi.track(sessionId, ab.page(), sessionStartDateTime, sessionEndDateTime)

    //---------------------- Managers ----------------------

    private fun createLogger() = Logger(debug)

    private fun createNetworkClient(logger: Logger) = NetworkClient(logger)

    //--------------------- Creators ----------------------

    private fun createSubitoApi(): SubitoApi =
        SubitoApiImpl(baseUrl, createNetworkClient(createLogger()), secretProvider)

    //-----------------------------------------------------

}
