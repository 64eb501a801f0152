/*
 * Declares a suspending request for contest info, yielding either ContestInfo or KTError.
 */
package com.norleria.imamma.contest.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestInfo

interface Info {

    suspend fun submit(): Either<ContestInfo, KTError>

}
