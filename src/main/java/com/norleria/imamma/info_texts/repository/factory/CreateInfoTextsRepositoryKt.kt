/*
 * Builds the info texts repository and registers it in a Koin module. Construction runs bottom-up:
 * a network client and a response parser make the API; a category mapper that wraps a text mapper
 * makes the get worker; storage, the API and that same get worker make the cache worker; and both
 * workers make the repository. The single GetInfoTexts instance is shared by the cache worker and
 * the repository, so getInfoTexts must be built before createCacheInfoTexts is called.
 */
package com.norleria.imamma.info_texts.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baseUrlQualifier
import com.norleria.imamma.debugQualifier
import com.norleria.imamma.info_texts.api.InfoTextsApi
import com.norleria.imamma.info_texts.api.impls.InfoTextsApiImpl
import com.norleria.imamma.info_texts.models.business.BusinessInfoText
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.models.network.NetworkInfoText
import com.norleria.imamma.info_texts.models.network.NetworkInfoTextCategory
import com.norleria.imamma.info_texts.parsing.InfoTextsParser
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import com.norleria.imamma.info_texts.repository.impls.InfoTextsRepositoryImpl
import com.norleria.imamma.info_texts.repository.mappers.InfoTextCategoryMapper
import com.norleria.imamma.info_texts.repository.mappers.InfoTextMapper
import com.norleria.imamma.info_texts.repository.workers.CacheInfoTexts
import com.norleria.imamma.info_texts.repository.workers.GetInfoTexts
import com.norleria.imamma.info_texts.repository.workers.impls.CacheInfoTextsImpl
import com.norleria.imamma.info_texts.repository.workers.impls.GetInfoTextsImpl
import org.koin.dsl.module

val infoTextsRepositoryModule = module {
    // single keeps one repository per Koin context. The three get() calls resolve a qualified
    // String, a qualified Boolean and an unqualified KeyValueStorage, so those definitions must be
    // present in the container or resolution fails.
    single <InfoTextsRepository>{
        createInfoTextsRepository(
            get(baseUrlQualifier),
            get(debugQualifier),
            get()
        )
    }
}

/**
 * Because debug has a default but sits before keyValueStorage, a caller that leaves debug out must
 * pass keyValueStorage by name.
 */
fun createInfoTextsRepository(
    baseUrl: String,
    debug: Boolean = false,
    keyValueStorage: KeyValueStorage
): InfoTextsRepository {

    //API
    val infoTextsApi = createInfoTextsApi(baseUrl, debug)

    //workers
    val getInfoTexts = createGetInfoTexts()
    // Receives the same getInfoTexts instance that the repository gets below, not a second copy.
    val cacheInfoTexts = createCacheInfoTexts(
        keyValueStorage,
        infoTextsApi,
        getInfoTexts
    )

    return InfoTextsRepositoryImpl(
        cacheInfoTexts = cacheInfoTexts,
        getInfoTexts = getInfoTexts
    )
}

private fun createGetInfoTexts(): GetInfoTexts {

    //mappers
    val infoTextCategoryMapper = createInfoTextCategoryMapper()

    return GetInfoTextsImpl(
        businessInfoTextCategoryMapper = infoTextCategoryMapper
    )
}

private fun createCacheInfoTexts(
    keyValueStorage: KeyValueStorage,
    infoTextsApi: InfoTextsApi,
    getInfoTexts: GetInfoTexts
): CacheInfoTexts {

    //workers
    return CacheInfoTextsImpl(
        storage = keyValueStorage,
        infoTextsApi = infoTextsApi,
        getInfoTexts = getInfoTexts
    )
}

/**
 * Each call creates its own network client and parser, so nothing here is shared with other APIs.
 */
private fun createInfoTextsApi(baseUrl: String, debug: Boolean): InfoTextsApi {
    val networkClient = createNetworkClient(debug)
    val responseParser = createResponseParser()

    return InfoTextsApiImpl(
        baseUrl = baseUrl,
        client = networkClient,
        responseParser = responseParser
    )
}

/**
 * The debug flag reaches only the logger. mapOf with one argument means LANG_HEADER is a key-value
 * pair that forms the client's only header entry.
 */
private fun createNetworkClient(debug: Boolean): NetworkClientInterface {
    val logger = Logger(debug = debug)
    //Headers
    val headers = mapOf(LANG_HEADER)

    return NetworkClient(
        logger = logger,
        globalHeaders = headers
    )
}

/**
 * Returns raw network categories, which are turned into business models later by the mappers in
 * the get worker.
 */
private fun createResponseParser(): ResponseParser<List<NetworkInfoTextCategory>> {
    return InfoTextsParser()
}

//<editor-fold desc="Mappers">
private fun createInfoTextCategoryMapper(): Mapper<NetworkInfoTextCategory, BusinessInfoTextCategory> {
    // The text mapper is built inside the category mapper, because each category's texts are
    // converted through it.
    val infoTextMapper = createInfoTextMapper()

    return InfoTextCategoryMapper(
        infoTextMapper = infoTextMapper
    )
}

private fun createInfoTextMapper(): Mapper<NetworkInfoText, BusinessInfoText> =
    InfoTextMapper()
//</editor-fold>
