/*
 * Suspend contract that reports a question by serverID, returning Unit or KTError.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface ReportQuestion {

  suspend fun submit(serverID: Long): Either<Unit, KTError>
}
