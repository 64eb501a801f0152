/*
 * Keeps the videos JSON in key-value storage under one key. cache fetches it from the API, checks
 * it through GetVideos and only then saves it, and the two readers return that same key.
 */
package com.norleria.imamma.videos.repository.workers.impls

import com.norleria.core.failure
import com.norleria.core.errors.KTError
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.videos.api.VideosApi
import com.norleria.imamma.videos.repository.workers.CacheVideos
import com.norleria.imamma.videos.repository.workers.GetVideos

class CacheVideosImpl(
    private val storage: KeyValueStorage,
    private val videosApi: VideosApi,
    private val getVideos: GetVideos,
) : CacheVideos {
    
    companion object {
        private const val KEY = "videos"
        private const val DEFAULT = "no_videos"
    }
    
    
    override suspend fun cache(): Either<Unit, KTError> {
        val response = videosApi.get()
        // Either failure returns early, so storage keeps whatever was saved before.
        if (response.isFailure) return failure(response.error)
        val json = response.value.toString()
        // Only store the raw JSON once it has been parsed and mapped successfully
        val videos = getVideos.get(json)
        if (videos.isFailure) return failure(videos.error)
        storage.saveString(KEY, json)
        return success(Unit)
    }
    
    /**
     * A stored value counts as present only if it is non-empty, whereas cacheValue falls back to
     * DEFAULT when the key is absent.
     */
    override fun cachePresent(): Boolean = storage.loadString(KEY, "").isNotEmpty()
    
    override fun cacheValue(): String = storage.loadString(KEY, DEFAULT)
    
}
