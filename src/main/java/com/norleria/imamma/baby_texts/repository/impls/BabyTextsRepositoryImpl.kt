/*
 * Delegates to two workers. Reading passes the cache worker's stored string to the getter, which
 * turns it into business models. Caching and the presence check go straight to the cache worker.
 */
package com.norleria.imamma.baby_texts.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.baby_texts.models.business.BabyTexts
import com.norleria.imamma.baby_texts.repository.BabyTextsRepository
import com.norleria.imamma.baby_texts.repository.workers.CacheBabyTexts
import com.norleria.imamma.baby_texts.repository.workers.GetBabyTexts

class BabyTextsRepositoryImpl(
    private val cacheTexts: CacheBabyTexts,
    private val getTexts: GetBabyTexts
) : BabyTextsRepository {

    override fun get(): Either<List<BabyTexts>, KTError> {
        return getTexts.get(cacheTexts.cacheValue())
    }

    /**
     * The Either returned by the worker is dropped, and this method returns Unit.
     */
    override suspend fun cache() {
        cacheTexts.cache()
    }

    override fun cachePresent(): Boolean {
        return cacheTexts.cachePresent()
    }
}
