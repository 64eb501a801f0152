/*
 * Deletes a batch of kicks on the server in one request and maps the HTTP outcome to a WorkManager
 * Result. The ids are joined with commas, so ids 3 and 7 are sent as "3,7". A successful reply
 * with a body reloads the repository's kicks from the local database. A successful reply with no
 * body is retried.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudBatchWorker
import com.norleria.models.domain.error.DeleteKicksServerError
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

class DeleteKicksCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudBatchWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val pregnancyApi: PregnancyApi by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun executeForObjects(ids: LongArray): Result {
        val request = pregnancyApi.deleteKicks(token(), ids.joinToString(separator = ","))
        val response = request.suspendExecute()

        return when {
            // Generic and kick-delete server errors count as transient and are retried; any other
            // error fails the work permanently.
            !response.isSuccessful -> when (errorFromResponse(response)) {
                is Generic, is DeleteKicksServerError -> Result.retry()
                else -> Result.failure()
            }
            response.body() == null -> Result.retry()
            else -> {
                pregnancyRepository.kicks = database.kicks.getAll()
                Result.success()
            }
        }
    }
}
