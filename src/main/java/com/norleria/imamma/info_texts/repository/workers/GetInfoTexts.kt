/*
 * Contract for turning a raw JSON string of info texts into business categories or a KTError.
 */
package com.norleria.imamma.info_texts.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.info_texts.models.business.BusinessInfoTextCategory

interface GetInfoTexts {
    fun get(jsonString: String): Either<List<BusinessInfoTextCategory>, KTError>
}
