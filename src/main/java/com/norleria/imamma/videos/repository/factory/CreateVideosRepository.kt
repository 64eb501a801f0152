/*
 * Builds the videos repository by hand from plain constructors and exposes it through a Koin
 * module. A VideosApi is built from the base URL, a debug-aware network client and VideosParser. A
 * GetVideos worker holds a nested mapper tree. A CacheVideos worker combines key-value storage,
 * that API and GetVideos. The same GetVideos instance goes to both the cache worker and the
 * repository, so both work through one object.
 */
package com.norleria.imamma.videos.repository.factory

import com.norleria.core.LANG_HEADER
import com.norleria.core.network.client.NetworkClient
import com.norleria.core.network.client.NetworkClientInterface
import com.norleria.core.network.parsing.base.ResponseParser
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.utils.logging.Logger
import com.norleria.core.utils.mapper.Mapper
import com.norleria.imamma.baseUrlQualifier
import com.norleria.imamma.debugQualifier
import com.norleria.imamma.videos.api.VideosApi
import com.norleria.imamma.videos.api.impls.VideosApiImpl
import com.norleria.imamma.videos.models.business.BusinessBabyVideos
import com.norleria.imamma.videos.models.business.BusinessPregnancyVideos
import com.norleria.imamma.videos.models.business.BusinessVideo
import com.norleria.imamma.videos.models.business.BusinessVideoCategory
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.models.network.NetworkBabyVideos
import com.norleria.imamma.videos.models.network.NetworkPregnancyVideos
import com.norleria.imamma.videos.models.network.NetworkVideo
import com.norleria.imamma.videos.models.network.NetworkVideoCategory
import com.norleria.imamma.videos.models.network.NetworkVideos
import com.norleria.imamma.videos.parsing.VideosParser
import com.norleria.imamma.videos.repository.VideosRepository
import com.norleria.imamma.videos.repository.impls.VideosRepositoryImpl
import com.norleria.imamma.videos.repository.mappers.BabyVideosMapper
import com.norleria.imamma.videos.repository.mappers.PregnancyVideosMapper
import com.norleria.imamma.videos.repository.mappers.VideoCategoryMapper
import com.norleria.imamma.videos.repository.mappers.VideoMapper
import com.norleria.imamma.videos.repository.mappers.VideosMapper
import com.norleria.imamma.videos.repository.workers.CacheVideos
import com.norleria.imamma.videos.repository.workers.GetVideos
import com.norleria.imamma.videos.repository.workers.impls.CacheVideosImpl
import com.norleria.imamma.videos.repository.workers.impls.GetVideosImpl
import org.koin.dsl.module

internal val videosRepositoryModule = module {
    // single makes Koin build one repository per container and reuse it, so every caller shares
    // the same cache and get workers.
    single {
        createVideosRepository(
            baseUrl = get(baseUrlQualifier),
            debug = get(debugQualifier),
            keyValueStorage = get()
        )
    }
}

/**
 * debug defaults to false, so a caller outside Koin gets a non-debug logger unless it passes true.
 */
fun createVideosRepository(
    baseUrl: String,
    debug: Boolean = false,
    keyValueStorage: KeyValueStorage
): VideosRepository {
    val videosApi = baseUrl.createVideosApi(debug)
    val getVideos = createGetVideos()
    // The API and GetVideos must exist before CacheVideos, which takes both; getVideos is then
    // handed on to the repository instead of being built a second time.
    val cacheVideos = createCacheVideos(keyValueStorage, videosApi, getVideos)
    return VideosRepositoryImpl(
        cacheVideos = cacheVideos,
        getVideos = getVideos
    )
}

private fun createGetVideos(): GetVideos =
    GetVideosImpl(
        videosMapper = createVideosMapper()
    )

private fun createCacheVideos(
    keyValueStorage: KeyValueStorage,
    videosApi: VideosApi,
    getVideos: GetVideos
): CacheVideos =
    CacheVideosImpl(
        storage = keyValueStorage,
        videosApi = videosApi,
        getVideos = getVideos
    )

/**
 * The receiver string becomes the API's baseUrl, and the debug flag is forwarded only to build the
 * network client.
 */
private fun String.createVideosApi(debug: Boolean): VideosApi =
    VideosApiImpl(
        baseUrl = this,
        client = debug.createNetworkClient(),
        responseParser = createResponseParser()
    )

/**
 * The receiver Boolean is the debug flag given to Logger; the client's globalHeaders map holds the single
 * LANG_HEADER pair.
 */
private fun Boolean.createNetworkClient(): NetworkClientInterface =
    NetworkClient(
        logger = Logger(this),
        globalHeaders = mapOf(LANG_HEADER)
    )

private fun createResponseParser(): ResponseParser<NetworkVideos> = VideosParser()


/**
 * VideosMapper delegates to the pregnancy and baby mappers, each maps its categories, and each
 * category maps its individual videos.
 */
private fun createVideosMapper(): Mapper<NetworkVideos, BusinessVideos> =
    VideosMapper(
        pregnancyVideosMapper = createPregnancyVideosMapper(),
        babyVideosMapper = createBabyVideosMapper()
    )

private fun createPregnancyVideosMapper(): Mapper<NetworkPregnancyVideos, BusinessPregnancyVideos> =
    PregnancyVideosMapper(
        videoCategoryMapper = createCategoryMapper()
    )

/**
 * createCategoryMapper is called again here, so the baby and pregnancy mappers each get their own
 * VideoCategoryMapper and VideoMapper instances.
 */
private fun createBabyVideosMapper(): Mapper<NetworkBabyVideos, BusinessBabyVideos> =
    BabyVideosMapper(
        videoCategoryMapper = createCategoryMapper()
    )

private fun createCategoryMapper(): Mapper<NetworkVideoCategory, BusinessVideoCategory> =
    VideoCategoryMapper(
        videoMapper = createVideoMapper()
    )

private fun createVideoMapper(): Mapper<NetworkVideo, BusinessVideo> =
    VideoMapper()
