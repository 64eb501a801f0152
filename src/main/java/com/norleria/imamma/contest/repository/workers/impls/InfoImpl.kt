/*
 * Fetches contest info from ContestApi and turns the response into an Either. A call passes three
 * checks in order: transport failure, errors reported in the body, then a missing "contest_info"
 * entry in the data map. Only then is the mapper applied. Anything thrown on the way, including
 * from the mapper, becomes a failure through processNetworkError.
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
import com.norleria.imamma.contest.models.business.ContestInfo
import com.norleria.imamma.contest.models.network.NetworkContestInfo
import com.norleria.imamma.contest.repository.workers.Info
import kotlin.coroutines.cancellation.CancellationException

class InfoImpl(
    private val contestApi: ContestApi,
    private val contestInfoMapper: Mapper<NetworkContestInfo, ContestInfo>,
) : Info {

    override suspend fun submit(): Either<ContestInfo, KTError> {
        return try {
            val response = contestApi.info()
            // A transport-level failure is passed on unchanged, and the body is never read.
            if (response.isFailure) {
                return failure(response.error)
            }
            val model = response.value
            val errors = model.errors
            // Body errors take precedence, so a response with both errors and data still fails.
            if (errors.isNotEmpty()) {
                return failure(MultiError(errors))
            }
            // A missing key or a null value gives the reason error below, while a value of another
            // type throws on the read and ends in the catch block.
            val info = model.data["contest_info"]
                ?: return failure(ErrorWithReason("contest_info not found in data for contest info"))
            success(contestInfoMapper.to(info))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            failure(processNetworkError(e))
        }
    }
}
