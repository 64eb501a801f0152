/*
 * Serves videos only from the cache: get fails with NoCacheError until CacheVideos reports a
 * cache, then passes the cached value to GetVideos to build the result; cache and cachePresent
 * just delegate to CacheVideos.
 */
package com.norleria.imamma.videos.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.errors.NoCacheError
import com.norleria.core.failure
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.videos.models.business.BusinessVideos
import com.norleria.imamma.videos.repository.VideosRepository
import com.norleria.imamma.videos.repository.workers.CacheVideos
import com.norleria.imamma.videos.repository.workers.GetVideos

class VideosRepositoryImpl(
    private val cacheVideos: CacheVideos,
    private val getVideos: GetVideos
) : VideosRepository {

    override suspend fun get(): Either<BusinessVideos, KTError> {
        // Checking presence first means cacheValue is only read once CacheVideos says a cache
        // exists.
        if (!cachePresent()) return failure(NoCacheError)
        val cachedVideos = cacheVideos.cacheValue()
        return getVideos.get(cachedVideos)
    }

    override suspend fun cache() {
        cacheVideos.cache()
    }

    override fun cachePresent(): Boolean = cacheVideos.cachePresent()
}
