/*
 * Contract for storing baby texts and reading back the stored raw string, with the outcome of
 * caching returned as an Either.
 */
package com.norleria.imamma.baby_texts.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface CacheBabyTexts {

    fun cacheValue() : String

    fun cachePresent() : Boolean

    suspend fun cache() : Either<Unit, KTError>

}
