/*
 * Declares reading of cached info text categories, filling that cache, and checking whether it
 * exists before reading.
 */
package com.norleria.imamma.info_texts.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory

interface InfoTextsRepository {
    fun get(): Either<List<BusinessInfoTextCategory>, KTError>

    suspend fun cache()

    fun cachePresent(): Boolean
}
