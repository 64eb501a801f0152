/*
 * Contract for fetching info texts into local storage and reading the stored text back.
 */
package com.norleria.imamma.info_texts.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface CacheInfoTexts {
    suspend fun cache(): Either<Unit, KTError>
    fun cachePresent(): Boolean
    fun cacheValue(): String
}
