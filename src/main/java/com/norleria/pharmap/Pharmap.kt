/*
 * Lazily builds one PharmapRepository from the token provider, base URL and debug flag, and caches
 * it for later calls. Changing the base URL drops the cache and rebuilds it at once.
 */
package com.norleria.pharmap

import com.norleria.core.auth.TokenProvider
import com.norleria.pharmap.repository.PharmapRepository
import com.norleria.pharmap.repository.factory.createPharmapRepository

class Pharmap(
    private val tokenProvider: TokenProvider,
    private var baseUrl: String,
    private val debug: Boolean = false
) {

    private var pharmapRepository: PharmapRepository? = null

    fun baseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
        // Clearing first makes repository() build with the new URL instead of returning the cached
        // one.
        pharmapRepository = null
        repository()
    }

    fun repository(): PharmapRepository = pharmapRepository ?: createPharmapRepository(
        tokenProvider = tokenProvider,
        baseUrl = baseUrl,
        debug = debug
    ).also {
        pharmapRepository = it
    }
}
