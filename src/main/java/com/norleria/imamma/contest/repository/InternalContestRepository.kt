/*
 * Adds fetching contest info and updating acceptance to the public operations; update returns a
 * nullable KTError instead of an Either.
 */
package com.norleria.imamma.contest.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestInfo

interface InternalContestRepository : ContestRepository {
    suspend fun info(): Either<ContestInfo, KTError>
    suspend fun update(accepted: Boolean): KTError?
}
