/*
 * Wires the app updates stack by hand: the repository wraps GetAppUpdatesImpl, which pairs an
 * AppUpdatesApiImpl with UpdatesMapper, and the API gets its own NetworkClient and UpdatesParser.
 * The debug flag reaches only the Logger passed to the client, and baseUrl reaches only the API.
 */
package com.norleria.imamma.app_updates.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.app_updates.api.AppUpdatesApi
import com.norleria.imamma.app_updates.api.impls.AppUpdatesApiImpl
import com.norleria.imamma.app_updates.models.business.Updates
import com.norleria.imamma.app_updates.models.network.NetworkUpdates
import com.norleria.imamma.app_updates.parsing.UpdatesParser
import com.norleria.imamma.app_updates.repository.AppUpdatesRepository
import com.norleria.imamma.app_updates.repository.impls.AppUpdatesRepositoryImpl
import com.norleria.imamma.app_updates.repository.mappers.UpdatesMapper
import com.norleria.imamma.app_updates.repository.workers.GetAppUpdates
import com.norleria.imamma.app_updates.repository.workers.impls.GetAppUpdatesImpl

/**
 * Each call builds a whole new chain with an empty cache, so cachedUpdates only reflects get calls
 * made on the same returned instance.
 */
fun createAppUpdatesRepository(baseUrl: String, debug: Boolean): AppUpdatesRepository {
    return AppUpdatesRepositoryImpl(
        getAppUpdates = createAppUpdates(
            baseUrl = baseUrl,
            debug = debug
        )
    )
}


private fun createAppUpdates(
    baseUrl: String,
    debug: Boolean
): GetAppUpdates {
    // The mapper turns the NetworkUpdates returned by the API into the business Updates type that
    // callers receive.
    return GetAppUpdatesImpl(
        appUpdatesApi = createAppUpdatesApi(baseUrl, debug),
        updatesMapper = createUpdatesMapper()
    )
}

private fun createAppUpdatesApi(
    baseUrl: String,
    debug: Boolean
): AppUpdatesApi {
    return AppUpdatesApiImpl(
        baseUrl = baseUrl,
        client = createNetworkClient(debug),
        updatesParser = createUpdatesParser()
    )
}

private fun createUpdatesMapper(): Mapper<NetworkUpdates, Updates> {
    return UpdatesMapper()
}

private fun createNetworkClient(debug: Boolean): NetworkClientInterface {
    // Requests from this client carry LANG_HEADER as their only default header; no other header is
    // added here.
    return NetworkClient(
        logger = Logger(debug),
        globalHeaders = mapOf(
            LANG_HEADER
        )
    )
}

private fun createUpdatesParser(): ResponseParser<NetworkUpdates> {
    return UpdatesParser()
}
