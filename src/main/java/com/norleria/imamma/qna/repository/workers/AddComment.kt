/*
 * Declares suspend operations that add a comment to the question identified by qnaID, each
 * returning the created QnaComment or a KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.business.QnaComment

interface AddComment {

  suspend fun withBody(qnaID: Long, body: String): Either<QnaComment, KTError>

  suspend fun withAttachment(
      qnaID: Long, attachment: ByteArray
  ): Either<QnaComment, KTError>

  suspend fun withBoth(
      qnaID: Long, body: String, attachment: ByteArray
  ): Either<QnaComment, KTError>
}
