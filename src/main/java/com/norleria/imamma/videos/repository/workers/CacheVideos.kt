/*
 * Contract for refreshing the stored videos JSON from the remote source and reading it back.
 */
package com.norleria.imamma.videos.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface CacheVideos {
    
    suspend fun cache(): Either<Unit, KTError>
    
    fun cachePresent(): Boolean
    
    fun cacheValue(): String
    
}
