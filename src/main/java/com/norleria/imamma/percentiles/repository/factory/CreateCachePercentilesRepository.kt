/*
 * Builds a new, separate cache repository instance on every call, so no cached state is shared
 * between callers.
 */
package com.norleria.imamma.percentiles.repository.factory

import com.norleria.imamma.percentiles.repository.impls.CachePercentilesRepositoryImpl

fun createCachePercentilesRepository(): CachePercentilesRepositoryImpl {
    return CachePercentilesRepositoryImpl()
}
