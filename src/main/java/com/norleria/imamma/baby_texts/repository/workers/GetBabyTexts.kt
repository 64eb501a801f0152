/*
 * Contract for turning a JSON string of baby texts into business models, with failure returned as
 * a KTError inside Either.
 */
package com.norleria.imamma.baby_texts.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.baby_texts.models.business.BabyTexts

interface GetBabyTexts {

    fun get(babyTextsJsonString: String) : Either<List<BabyTexts>, KTError>
}
