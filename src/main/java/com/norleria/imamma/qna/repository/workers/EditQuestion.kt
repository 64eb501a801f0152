/*
 * Declares a suspend edit of the question with serverID, taking body, category and attachment.
 * deleteAttachment defaults to false. It yields Qna or KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaCategory

interface EditQuestion {

  suspend fun submit(
      serverID: Long, body: String, category: BusinessQnaCategory?,
      attachment: ByteArray?, deleteAttachment: Boolean = false
  ): Either<Qna, KTError>
}
