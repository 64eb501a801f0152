/*
 * Downloads the fetus size table in a background work request, overwrites the locally stored sizes
 * and publishes the stored copy to the shared repository. An unsuccessful response or an absent
 * body asks for a retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

class GetAvailableFetusSizesCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters) {

    override var failOnConstraints = false
    override val constraints: List<() -> Boolean> = listOf()

    private val pregnancyApi by inject<PregnancyApi>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    override suspend fun execute(): Result {
        val response = pregnancyApi.getFetusSizes().suspendExecute()
        // The response goes to errorFromResponse before the retry, and the stored sizes are left
        // untouched.
        if (!response.isSuccessful) {
            errorFromResponse(response)

            return Result.retry()
        }

        response.body()?.let { fetusSizes ->
            // Replace the cached sizes with the fresh list, then publish what the database holds
            database.fetusSizes.clear()
            database.fetusSizes.insert(*fetusSizes.toTypedArray())

            // The repository receives the rows read back from the database rather than the
            // response list, so both hold the same data.
            pregnancyRepository.fetusSizes = database.fetusSizes.getAll()

            return Result.success()
        }

        return Result.retry()
    }
}
