/*
 * Registers the baby-texts repository with Koin and builds its collaborators through private
 * factory functions. The network API gets a client, whose logger is switched by the debug flag and
 * whose headers come from LANG_HEADER, and a parser for lists of NetworkBabyText. One GetBabyTexts
 * instance, built around BabyTextMapper, is shared by the cache worker and the repository, so both
 * map records the same way. The cache worker also receives the key-value storage and the API.
 * Nothing is built until Koin first resolves BabyTextsRepository.
 */
package com.norleria.imamma.baby_texts.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baseUrlQualifier
import com.norleria.imamma.baby_texts.api.BabyTextsApi
import com.norleria.imamma.baby_texts.api.impls.BabyTextsApiImpl
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.models.network.NetworkBabyText
import com.norleria.imamma.baby_texts.parsing.BabyTextsParser
import com.norleria.imamma.baby_texts.repository.BabyTextsRepository
import com.norleria.imamma.baby_texts.repository.impls.BabyTextsRepositoryImpl
import com.norleria.imamma.baby_texts.repository.mappers.BabyTextMapper
import com.norleria.imamma.baby_texts.repository.workers.CacheBabyTexts
import com.norleria.imamma.baby_texts.repository.workers.GetBabyTexts
import com.norleria.imamma.baby_texts.repository.workers.impls.CacheBabyTextsImpl
import com.norleria.imamma.baby_texts.repository.workers.impls.GetBabyTextsImpl
import com.norleria.imamma.debugQualifier
import org.koin.dsl.module

val babyTextsRepositoryModule = module {

    // A single definition yields one shared repository per Koin container, so the baseUrlQualifier
    // and debugQualifier values and a KeyValueStorage must already be registered when it is first
    // requested.
    single<BabyTextsRepository> {
        createBabyTextsRepository(
            baseUrl = get(baseUrlQualifier),
            debug = get(debugQualifier),
            keyValueStorage = get()
        )
    }
}

private fun createBabyTextsRepository(
    baseUrl: String,
    debug: Boolean = false,
    keyValueStorage: KeyValueStorage
): BabyTextsRepository {

    val babyTextsApi = createBabyTextsApi(
        baseUrl = baseUrl,
        debug = debug
    )

    // Built before the cache worker because that same instance is passed both to the worker and to
    // the repository below.
    val getBabyTexts = createGetTexts()
    val cachedBabyTexts = createCacheTexts(
        keyValueStorage = keyValueStorage,
        babyTextsApi = babyTextsApi,
        getBabyTexts = getBabyTexts
    )

    return BabyTextsRepositoryImpl(
        cacheTexts = cachedBabyTexts,
        getTexts = getBabyTexts
    )
}

private fun createGetTexts() : GetBabyTexts {
    return GetBabyTextsImpl(
        babyTextsMapper = createBabyTextsMapper()
    )
}

private fun createCacheTexts(
    keyValueStorage: KeyValueStorage,
    babyTextsApi: BabyTextsApi,
    getBabyTexts: GetBabyTexts
) : CacheBabyTexts {
    return CacheBabyTextsImpl(
        storage = keyValueStorage,
        babyTextsApi = babyTextsApi,
        getBabyTexts = getBabyTexts
    )
}

private fun createBabyTextsApi(
    baseUrl: String,
    debug: Boolean
) : BabyTextsApi {
    return BabyTextsApiImpl(
        baseUrl = baseUrl,
        client = createNetworkClient(debug = debug),
        responseParser = createResponseParser()
    )
}

/**
 * The logger is enabled only when debug is true, and mapOf compiles here only because LANG_HEADER
 * is a key-value Pair.
 */
private fun createNetworkClient(debug: Boolean) : NetworkClientInterface {
    return NetworkClient(
        logger = Logger(debug = debug),
        globalHeaders = mapOf(LANG_HEADER)
    )
}

/**
 * The parser's output type, a list of NetworkBabyText, matches the input type of the mapper used
 * by GetBabyTexts.
 */
private fun createResponseParser() : ResponseParser<List<NetworkBabyText>> {
    return BabyTextsParser()
}

private fun createBabyTextsMapper() : Mapper<NetworkBabyText, BabyTexts> {
    return BabyTextMapper()
}
