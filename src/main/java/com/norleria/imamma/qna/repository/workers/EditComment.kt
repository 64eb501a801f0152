/*
 * Declares suspend edits to the comment identified by commentID, changing its text, its attachment
 * or both, each yielding the updated QnaComment or a KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.business.QnaComment

interface EditComment {

  suspend fun withBody(commentID: Long, body: String): Either<QnaComment, KTError>

  suspend fun withAttachment(
      commentID: Long, attachment: ByteArray
  ): Either<QnaComment, KTError>

  suspend fun withBoth(
      commentID: Long, body: String, attachment: ByteArray
  ): Either<QnaComment, KTError>
}
