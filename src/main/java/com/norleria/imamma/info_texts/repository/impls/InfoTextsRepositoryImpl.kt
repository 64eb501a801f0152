/*
 * Delegates caching and cache checks to the cache worker and builds read results by passing the
 * cached value to the get worker.
 */
package com.norleria.imamma.info_texts.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.errors.NoCacheError
import com.norleria.core.failure
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory
import com.norleria.imamma.info_texts.repository.InfoTextsRepository
import com.norleria.imamma.info_texts.repository.workers.CacheInfoTexts
import com.norleria.imamma.info_texts.repository.workers.GetInfoTexts

class InfoTextsRepositoryImpl(
    private val cacheInfoTexts: CacheInfoTexts,
    private val getInfoTexts: GetInfoTexts
) : InfoTextsRepository {

    /**
     * With no cache present, this returns failure(NoCacheError) and never calls cacheValue, so
     * cache() has to finish first. Otherwise the cached categories go to getInfoTexts.get, and its
     * Either is returned unchanged.
     */
    override fun get(): Either<List<BusinessInfoTextCategory>, KTError> =
        if (cachePresent().not()) failure(NoCacheError)
        else {
            val infoTextCategories = cacheInfoTexts.cacheValue()
            getInfoTexts.get(infoTextCategories)
        }

    override suspend fun cache() {
        cacheInfoTexts.cache()
    }

    override fun cachePresent(): Boolean =
        cacheInfoTexts.cachePresent()
}
