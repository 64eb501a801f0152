/*
 * Downloads baby texts from BabyTextsApi and checks that GetBabyTexts can parse them. Only then
 * does it store the raw JSON string under the "baby_texts" key. cachePresent and cacheValue read
 * that key with an empty-string default, so an entry that was never written or is empty counts as
 * absent.
 */
package com.norleria.imamma.baby_texts.repository.workers.impls

import com.norleria.core.errors.KTError
import com.norleria.core.failure
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.baby_texts.api.BabyTextsApi
import com.norleria.imamma.baby_texts.repository.workers.CacheBabyTexts
import com.norleria.imamma.baby_texts.repository.workers.GetBabyTexts

class CacheBabyTextsImpl(
    private val storage: KeyValueStorage,
    private val babyTextsApi: BabyTextsApi,
    private val getBabyTexts: GetBabyTexts,
) : CacheBabyTexts {

    // region Api

    override suspend fun cache(): Either<Unit, KTError> {
        val jsonResponse = babyTextsApi.get()
        if (jsonResponse.isFailure)
            return failure(jsonResponse.error)

        // The JSON is kept as its string form, so cacheValue returns text that GetBabyTexts.get
        // can parse again.
        val stringJsonResponse = jsonResponse.value.toString()
        // Only store the response once it parses into baby texts
        val babyTexts = getBabyTexts.get(stringJsonResponse)
        if (babyTexts.isFailure)
            return failure(babyTexts.error)

        // Nothing is written until both the fetch and the parse have succeeded, so a failed call
        // leaves the previously cached string in place.
        storage.saveString("baby_texts", stringJsonResponse)
        return success(Unit)
    }

    override fun cachePresent() =
        storage.loadString("baby_texts", "").isNotEmpty()

    override fun cacheValue() =
        storage.loadString("baby_texts", "")

    // endregion
}
