/*
 * Registers for the contest through ContestApi and wraps the outcome in an Either. The checks run
 * in a fixed order: transport failure first, then any errors listed in the body, then whether the
 * data map holds a "register" entry. Only a response that passes all three reaches the mapper. Any
 * exception thrown along the way, from the API call, the entry's type or the mapper, is turned into a
 * failure by processNetworkError.
 */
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
import com.norleria.imamma.contest.models.business.ContestRegister
import com.norleria.imamma.contest.models.network.NetworkContestRegister
import com.norleria.imamma.contest.repository.workers.Register
import kotlin.coroutines.cancellation.CancellationException

class RegisterImpl(
    private val contestApi: ContestApi,
    private val contestRegisterMapper: Mapper<NetworkContestRegister, ContestRegister>,
) : Register {

    override suspend fun submit(): Either<ContestRegister, KTError> {
        return try {
            val response = contestApi.register()
            // On failure the error from the response is returned as is.
            if (response.isFailure) {
                return failure(response.error)
            }
            val model = response.value
            val errors = model.errors
            // All body errors go back together in one MultiError, even if data is present.
            if (errors.isNotEmpty()) {
                return failure(MultiError(errors))
            }
            // A missing or null entry gives the reason error, and an entry of the wrong type
            // throws and is caught below.
            val register = model.data["register"]
                ?: return failure(ErrorWithReason("register not found in data for contest register"))
            success(contestRegisterMapper.to(register))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            failure(processNetworkError(e))
        }
    }
}
