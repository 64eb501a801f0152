/*
 * Declares a suspending fetch with no parameters that returns either DevelopmentStages or a
 * KTError.
 */
package com.norleria.imamma.development_checkpoints.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.development_checkpoints.models.business.DevelopmentStages

interface GetDevelopmentStages {
    suspend fun get(): Either<DevelopmentStages, KTError>
}
