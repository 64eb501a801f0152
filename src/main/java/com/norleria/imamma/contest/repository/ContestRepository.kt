/*
 * Declares the public contest operations, register and send OTP, each suspending and returning
 * either its business model or a KTError.
 */
package com.norleria.imamma.contest.repository

import com.norleria.core.errors.KTError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.business.ContestRegister

interface ContestRepository {
    suspend fun register(): Either<ContestRegister, KTError>
    suspend fun sendOtp(): Either<ContestOtp, KTError>
}
