/*
 * Contract for reading videos as an Either result, filling a cache, and asking whether that cache
 * exists.
 */
package com.norleria.imamma.videos.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.videos.models.business.BusinessVideos

interface VideosRepository {

    suspend fun get(): Either<BusinessVideos, KTError>

    suspend fun cache()

    fun cachePresent(): Boolean
}
