/*
 * Suspend contract that dislikes a comment by serverID, returning Unit or KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface DislikeComment {

  suspend fun submit(serverID: Long): Either<Unit, KTError>
}
