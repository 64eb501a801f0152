/*
 * Sends a suitcase delete for one id to the server as WorkManager work and, once it succeeds,
 * reloads the repository's suitcase list from the local database; failures are sorted into retry
 * or permanent failure by error type.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteSuitcaseServerError
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

class DeleteSuitcaseCloudWorker (
    context: Context,
    params: WorkerParameters
): ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val pregnancyApi: PregnancyApi by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        val call = pregnancyApi.deleteSuitcase(token(), id)

        val response = call.suspendExecute()

        if (response.isSuccessful) {
            // A successful status with no body is still treated as incomplete and retried.
            response.body() ?: return Result.retry()

            pregnancyRepository.suitcases = database.suitcases.getAll()

            return Result.success()
        } else {
            val error = errorFromResponse(response)

            // Only these two error types retry; any other error ends the work as failed.
            val retry = error is Generic || error is DeleteSuitcaseServerError

            return if (retry) Result.retry() else Result.failure()
        }
    }
}
