/*
 * Implements the contest repository by passing each call straight to its injected worker and
 * returning whatever that worker's submit produces. No state is kept here, so the calls can come
 * in any order. Only update changes the shape of the result: it keeps the error and drops any
 * success value.
 */
package com.norleria.imamma.contest.repository.impls

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.business.ContestRegister
import com.norleria.imamma.contest.repository.InternalContestRepository
import com.norleria.imamma.contest.repository.workers.Info
import com.norleria.imamma.contest.repository.workers.Register
import com.norleria.imamma.contest.repository.workers.SendOtp
import com.norleria.imamma.contest.repository.workers.Update

internal class ContestRepositoryImpl(
    private val sendOtp: SendOtp,
    private val info: Info,
    private val update: Update,
    private val register: Register
) : InternalContestRepository {

    override suspend fun sendOtp(): Either<ContestOtp, KTError> =
        sendOtp.submit()

    override suspend fun register(): Either<ContestRegister, KTError> =
        register.submit()

    override suspend fun info(): Either<ContestInfo, KTError> =
        info.submit()

    /**
     * Returns null on success and the KTError on failure, so callers can check for an error
     * without unpacking an Either.
     */
    override suspend fun update(accepted: Boolean): KTError? {
        val either = update.submit(accepted)
        return if (either.isFailure) either.error else null
    }

}
