/*
 * Declares a suspend submit that creates a question from body, category and attachment bytes,
 * yielding the new Qna or a KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory

interface AddQuestion {

  suspend fun submit(body: String, category: BusinessQnaCategory, attachment: ByteArray?):
          Either<Qna, KTError>
}
