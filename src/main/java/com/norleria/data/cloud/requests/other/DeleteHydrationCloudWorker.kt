/*
 * Deletes one hydration entry on the server by id and turns the reply into a WorkManager Result.
 * On success, the repository's hydration list is reloaded from the local database. A null body, a
 * Generic error or a DeleteHydrationServerError gives a retry, and every other error gives
 * failure. The token, database access and error parsing are inherited from ImCloudSendWorker.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteHydrationServerError
import com.norleria.data.HydrationRepository
import com.norleria.network.api.HydrationApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteHydrationCloudWorker(context: Context, params: WorkerParameters) :
    ImCloudSendWorker(context, params), KoinComponent {

    override val constraints: List<() -> Boolean> = listOf(::connectedToNetwork, ::registered, ::authenticated)

    private val hydrationApi by inject<HydrationApi>()
    private val hydrationRepository by inject<HydrationRepository>()

    override suspend fun executeForObject(id: Long): Result {
        hydrationApi
            .deleteHydration(token = token(), hydrationId = id)
            .suspendExecute().run {
                if (isSuccessful) {
                    // A successful status with a null body is still retried, so the repository
                    // refresh below runs only when a body arrived.
                    body() ?: return Result.retry()
                    hydrationRepository.hydrations = database.hydration.getAll()
                    return Result.success()
                } else {
                    val error = errorFromResponse(this)
                    // Generic and the hydration-specific server error count as transient. Other
                    // errors return failure, so the work is not retried.
                    return if (error is Generic || error is DeleteHydrationServerError) Result.retry()
                    else Result.failure()
                }
            }
    }
}
