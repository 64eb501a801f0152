/*
 * Holds the last successfully fetched url in an atomic reference. url() always fetches and
 * refreshes that reference on success. cachedUrlOrGet() returns the stored value and fetches only
 * while none is stored.
 */
package com.norleria.pharmap.repository.impls

import com.norleria.core.auth.TokenProvider
import com.norleria.core.errors.KTError
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.pharmap.repository.PharmapRepository
import com.norleria.pharmap.repository.workers.GetUrl
import kotlinx.atomicfu.atomic

class PharmapRepositoryImpl(
    private val tokenProvider: TokenProvider,
    private val getUrl: GetUrl
) : PharmapRepository {

    // Last successfully fetched url
    private val url = atomic<String?>(null)

    override suspend fun url(): Either<String, KTError> = with(getUrl.submit()) {
        // A failed fetch leaves the previously stored url in place.
        if (isSuccess) this.value.also { url.value = this.value }
        this
    }

    /**
     * Callers that arrive while nothing is stored may each start their own fetch.
     */
    override suspend fun cachedUrlOrGet(): Either<String, KTError> = url.value?.let { success(it) } ?: url()

}
