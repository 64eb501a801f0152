/*
 * Declares a suspending OTP request for the contest, yielding either ContestOtp or KTError.
 */
package com.norleria.imamma.contest.repository.workers

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestOtp

interface SendOtp {

    suspend fun submit(): Either<ContestOtp, KTError>

}
