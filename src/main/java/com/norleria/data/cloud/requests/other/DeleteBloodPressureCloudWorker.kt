/*
 * Deletes one blood pressure record on the server by id and turns the outcome into a WorkManager
 * result. The repository's list is reloaded from the local database only after a successful
 * response that has a body.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.BloodPressureRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteBloodPressureServerError
import com.norleria.network.api.BloodPressureApi
import org.koin.core.component.inject

internal class DeleteBloodPressureCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    private val bloodPressureApi: BloodPressureApi by inject()

    private val bloodPressureRepository: BloodPressureRepository by inject()

    /**
     * Function references, so each check runs when it is invoked rather than once at construction.
     */
    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    override suspend fun executeForObject(id: Long): ListenableWorker.Result {
        val request = bloodPressureApi.deleteBloodPressure(token(), id)
        val response = request.suspendExecute()
        if (!response.isSuccessful) {
            // Only Generic or this delete's own server error counts as transient and is retried.
            // Any other mapped error ends the work as failure.
            return when (errorFromResponse(response)) {
                is Generic,
                is DeleteBloodPressureServerError -> ListenableWorker.Result.retry()
                else -> ListenableWorker.Result.failure()
            }
        }
        // A success status with a null body is still retried, so the refresh below never runs
        // without a body.
        response.body() ?: return ListenableWorker.Result.retry()
        bloodPressureRepository.bloodPressures = database.bloodPressures.getAll()
        return ListenableWorker.Result.success()
    }

}
