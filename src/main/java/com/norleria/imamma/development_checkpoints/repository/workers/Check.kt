/*
 * Declares a suspending contract that checks one item for a child and returns a CheckResponse or a
 * KTError.
 */
package com.norleria.imamma.development_checkpoints.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.development_checkpoints.models.business.CheckResponse

interface Check {
    suspend fun check(childId: Long, checkId: Long): Either<CheckResponse, KTError>
}
