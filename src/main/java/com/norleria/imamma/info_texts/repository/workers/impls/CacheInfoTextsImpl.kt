/*
 * Fetches info texts from the API, checks that they parse through GetInfoTexts, and keeps the raw
 * JSON string in key-value storage under one key. cachePresent turns true only once a non-empty
 * string is stored, and cacheValue returns that string for GetInfoTexts to parse again.
 */
package com.norleria.imamma.info_texts.repository.workers.impls

import com.norleria.core.failure
import com.norleria.core.errors.KTError
import com.norleria.core.storage.KeyValueStorage
import com.norleria.core.success
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.info_texts.api.InfoTextsApi
import com.norleria.imamma.info_texts.repository.workers.CacheInfoTexts
import com.norleria.imamma.info_texts.repository.workers.GetInfoTexts

private const val INFO_TEXTS_CACHE_KEY = "info_texts"

internal class CacheInfoTextsImpl(
    private val storage: KeyValueStorage,
    private val infoTextsApi: InfoTextsApi,
    private val getInfoTexts: GetInfoTexts
) : CacheInfoTexts {
    override suspend fun cache(): Either<Unit, KTError> {
        val jsonResponse = infoTextsApi.get()
        if (jsonResponse.isFailure) {
            return failure(t = jsonResponse.error)
        }
        val jsonString = jsonResponse.value.toString()
        // Only store the response if it can be parsed into categories
        val parse = getInfoTexts.get(jsonString)
        if (parse.isFailure) {
            return failure(t = parse.error)
        }
        // Saving comes only after a successful parse, so a failed fetch or an unparseable payload
        // leaves any earlier cached text in place.
        storage.saveString(key = INFO_TEXTS_CACHE_KEY, value = jsonString)
        return success(Unit)
    }

    /**
     * A missing key and a stored empty string both yield the empty default, so both count as no
     * cache.
     */
    override fun cachePresent(): Boolean =
        storage.loadString(key = INFO_TEXTS_CACHE_KEY, default = "").isNotEmpty()

    override fun cacheValue(): String =
        storage.loadString(key = INFO_TEXTS_CACHE_KEY, default = "")
}
