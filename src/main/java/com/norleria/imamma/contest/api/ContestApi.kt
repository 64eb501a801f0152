/*
 * Declares the contest network calls: reading contest info, requesting an OTP, registering, and
 * updating the acceptance flag.
 */
package com.norleria.imamma.contest.api

import com.norleria.core.cloud.models.RemoteDataModel
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.flow.Either
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestOtp
import com.norleria.imamma.contest.models.network.NetworkContestRegister

interface ContestApi {

    suspend fun info(): Either<RemoteDataModel<NetworkContestInfo>, KTError>

    suspend fun sendOtp(): Either<RemoteDataModel<NetworkContestOtp>, KTError>
    suspend fun register(): Either<RemoteDataModel<NetworkContestRegister>, KTError>
    /**
     * Unlike the other calls, this reports only errors; null means the update produced none.
     */
    suspend fun edit(accepted: Boolean): MultiError?
}
