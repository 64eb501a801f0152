/*
 * Pulls the blood pressure history from the cloud with the base worker's token() and merges it
 * into the local database, then republishes the stored table to the repository; a missing body or
 * a failed response asks WorkManager to retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.BloodPressureRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.BloodPressureApi
import org.koin.core.component.inject

class GetBloodPressuresCloudWorker(
    context: Context,
    parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    override suspend fun execute(): Result {
        val response = bloodPressureApi.getBloodPressureHistory(token()).suspendExecute()

        if (response.isSuccessful) {
            // Readings from the server are flagged synced before storing; a null body returns
            // retry instead of treating the download as an empty success.
            val bloodPressures = response.body()?.onEach { bloodPressure ->
                bloodPressure.synced = true
            }?.toMutableList() ?: return Result.retry()

            database.bloodPressures.let { bloodPressureDao ->
                bloodPressureDao.insertOrUpdate(bloodPressures.toTypedArray())
                // Publishing the DAO's getAll() result after the upsert keeps the repository in
                // step with the table.
                bloodPressureRepository.bloodPressures = bloodPressureDao.getAll()
            }

            return Result.success()
        }

        errorFromResponse(response)

        return Result.retry()
    }

    override var failOnConstraints = false
    override val constraints = listOf<() -> Boolean>(::registered, ::authenticated)

    private val bloodPressureApi: BloodPressureApi by inject()
    private val bloodPressureRepository: BloodPressureRepository by inject()
}
