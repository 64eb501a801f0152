/*
 * Builds the repository's object graph from the bottom up. A network client that sends the
 * language header and a url parser go into the API, the API goes into the GetUrl worker, and the
 * repository wraps that worker. The same tokenProvider is passed to both the API and the
 * repository.
 */
package com.norleria.pharmap.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.utils.logging.Logger
import com.norleria.pharmap.api.PharmapApi
import com.norleria.pharmap.api.impls.PharmapApiImpl
import com.norleria.pharmap.parsing.UrlParser
import com.norleria.pharmap.repository.PharmapRepository
import com.norleria.pharmap.repository.impls.PharmapRepositoryImpl
import com.norleria.pharmap.repository.workers.GetUrl
import com.norleria.pharmap.repository.workers.impls.GetUrlImpl

/**
 * Each call builds a new client, API and repository, so separate repositories share no cached url.
 */
fun createPharmapRepository(
    tokenProvider: TokenProvider,
    baseUrl: String,
    debug: Boolean,
): PharmapRepository {

    val getUrl = createGetUrl(baseUrl, debug, tokenProvider)

    return PharmapRepositoryImpl(tokenProvider, getUrl)
}

private fun createGetUrl(
    baseUrl: String,
    debug: Boolean,
    tokenProvider: TokenProvider
): GetUrl {

    val pharmapApi = createPharmapApi(baseUrl, debug, tokenProvider)

    return GetUrlImpl(pharmapApi)
}

private fun createPharmapApi(
    baseUrl: String,
    debug: Boolean,
    tokenProvider: TokenProvider
): PharmapApi {

    val networkClient = createNetworkClient(debug)
    val urlParser = createUrlParser()

    return PharmapApiImpl(
        baseUrl,
        tokenProvider,
        networkClient,
        urlParser
    )
}

/**
 * The header map holds only LANG_HEADER, which is a key-value pair spread into mapOf.
 */
private fun createNetworkClient(
    debug: Boolean
): NetworkClientInterface = NetworkClient(
    Logger(debug),
    globalHeaders = mapOf(
        LANG_HEADER
    )
)

private fun createUrlParser(): ResponseParser<String> = UrlParser()
