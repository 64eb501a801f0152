/*
 * Declares a suspend fetch of one Qna by serverID. commentServerID and order are optional and
 * default to null, and it returns KTError on failure.
 */
package com.norleria.imamma.qna.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.qna.models.business.Qna
import com.norleria.imamma.qna.models.business.enums.BusinessQnaOrder

interface GetQuestion {

  suspend fun submit(
      serverID: Long, commentServerID: Long? = null,
      order: BusinessQnaOrder? = null
  ): Either<Qna, KTError>
}
