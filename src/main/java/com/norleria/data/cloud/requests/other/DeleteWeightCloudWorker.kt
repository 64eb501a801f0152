/*
 * Deletes one weight entry on the server by id as WorkManager work, then refreshes the
 * repository's weights from the local database; the three constraint checks are handed to the base
 * worker.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.WeightRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteWeightServerError
import com.norleria.network.api.WeightApi
import org.koin.core.component.inject

class DeleteWeightCloudWorker (
    context: Context,
    params: WorkerParameters
): ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val weightApi: WeightApi by inject()

    private val weightRepository: WeightRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        val call = weightApi.deleteWeight(token(), id)

        val response = call.suspendExecute()

        if (response.isSuccessful) {
            // A 2xx response lacking a body counts as unfinished, so the work retries.
            response.body() ?: return Result.retry()

            // The list is reread from the database, not built from the response body.
            weightRepository.weights = database.weights.getAll()

            return Result.success()
        } else {
            val error = errorFromResponse(response)

            // Generic and DeleteWeightServerError errors retry; everything else fails for good.
            val retry = error is Generic || error is DeleteWeightServerError

            return if (retry) Result.retry() else Result.failure()
        }
    }
}
