/*
 * Wires the percentile repository together from its parts: a network client with debug logging and
 * the language header, an API bound to baseUrl and the token provider, two mappers that split one
 * network result into height and weight values, a worker combining them, and a cache. Each call
 * builds a fresh object graph, so nothing is shared between repositories created here.
 */
package com.norleria.imamma.percentiles.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.auth.TokenProvider
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.percentiles.api.PercentilesApi
import com.norleria.imamma.percentiles.api.impls.PercentilesApiImpl
import com.norleria.imamma.percentiles.models.business.HeightPercentile
import com.norleria.imamma.percentiles.models.business.WeightPercentile
import com.norleria.imamma.percentiles.models.network.NetworkPercentile
import com.norleria.imamma.percentiles.parsing.PercentileParser
import com.norleria.imamma.percentiles.repository.PercentilesRepository
import com.norleria.imamma.percentiles.repository.impls.PercentilesRepositoryImpl
import com.norleria.imamma.percentiles.repository.mappers.HeightPercentileMapper
import com.norleria.imamma.percentiles.repository.mappers.WeightPercentileMapper
import com.norleria.imamma.percentiles.workers.GetPercentile
import com.norleria.imamma.percentiles.workers.impls.GetPercentileImpl

fun createPercentilesRepository(
    baseUrl: String,
    tokenProvider: TokenProvider,
    debug: Boolean = false,
): PercentilesRepository {

    fun createPercentilesApi(): PercentilesApi {
        fun createNetworkClient(): NetworkClientInterface {
            // The Logger follows the debug flag, and every request carries the single LANG_HEADER
            // entry as its default header map.
            return NetworkClient(
                Logger(debug),
                globalHeaders = mapOf(LANG_HEADER),
            )
        }

        // The API gets its own client, the caller's base URL and token provider, and a fresh
        // PercentileParser.
        return PercentilesApiImpl(baseUrl, createNetworkClient(), tokenProvider, PercentileParser())
    }

    fun createGetPercentile(
        api: PercentilesApi,
        heightMapper: Mapper<in NetworkPercentile, HeightPercentile>,
        weightMapper: Mapper<in NetworkPercentile, WeightPercentile>,
    ): GetPercentile {
        return GetPercentileImpl(
            api,
            heightMapper,
            weightMapper
        )
    }

    val heightMapper = HeightPercentileMapper()
    val weightMapper = WeightPercentileMapper()

    // The worker is passed first and acts as the network fallback; the cache goes second but is
    // asked first by the repository.
    return PercentilesRepositoryImpl(
        createGetPercentile(
            createPercentilesApi(),
            heightMapper,
            weightMapper,
        ),
        createCachePercentilesRepository(),
    )
}
