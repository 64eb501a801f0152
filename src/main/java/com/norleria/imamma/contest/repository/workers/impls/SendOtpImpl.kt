package com.norleria.imamma.contest.repository.workers.impls

import com.norleria.core.errors.ErrorWithReason
import com.norleria.core.errors.KTError
import com.norleria.core.errors.MultiError
import com.norleria.core.utils.flow.Either
import com.norleria.core.utils.mapper.Mapper
import com.norleria.core.failure
import com.norleria.core.success
import com.norleria.core.network.processNetworkError
import com.norleria.imamma.contest.api.ContestApi
import com.norleria.imamma.contest.models.business.ContestOtp
import com.norleria.imamma.contest.models.network.NetworkContestOtp
import com.norleria.imamma.contest.repository.workers.SendOtp
import kotlin.coroutines.cancellation.CancellationException

/**
 * Requests a contest OTP from ContestApi and maps the reply into ContestOtp. Each response is
 * checked first for transport failure, then for errors in its body, and last for an "otp" entry in
 * its data map. Any of these ends the call early with a failure. A thrown exception, whether from
 * the network call, the entry's type or the mapper, is passed through processNetworkError and returned as
 * a failure, not rethrown.
 */
class SendOtpImpl(
    private val contestApi: ContestApi,
    private val contestOtpMapper: Mapper<NetworkContestOtp, ContestOtp>,
) : SendOtp {

    override suspend fun submit(): Either<ContestOtp, KTError> {
        return try {
            val response = contestApi.sendOtp()
            // A failed response returns its own error without reading the body.
            if (response.isFailure) {
                return failure(response.error)
            }
            val model = response.value
            val errors = model.errors
            // A non-empty error list fails the call even when an OTP is present.
            if (errors.isNotEmpty()) {
                return failure(MultiError(errors))
            }
            // A null or absent "otp" gives the reason error, while another type throws and is
            // caught.
            val otp = model.data["otp"]
                ?: return failure(ErrorWithReason("otp not found in data for contest otp"))
            success(contestOtpMapper.to(otp))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            failure(processNetworkError(e))
        }
    }
}
