/*
 * Declares baby-text storage: a suspending cache(), get() returning the texts or a KTError, and
 * cachePresent().
 */
package com.norleria.imamma.baby_texts.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.baby_texts.models.business.BabyTexts

interface BabyTextsRepository {
    suspend fun cache()
    fun get(): Either<List<BabyTexts>, KTError>
    fun cachePresent(): Boolean
}
