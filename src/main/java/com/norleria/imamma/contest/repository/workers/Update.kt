/*
 * Declares a suspending update that sends an accepted flag, yielding Unit or KTError.
 */
package com.norleria.imamma.contest.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either

interface Update {

    suspend fun submit(accepted: Boolean): Either<Unit, KTError>

}
