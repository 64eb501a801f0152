/*
 * Declares a suspending contest registration request, yielding either ContestRegister or KTError.
 */
package com.norleria.imamma.contest.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestRegister

interface Register {

    suspend fun submit(): Either<ContestRegister, KTError>

}
