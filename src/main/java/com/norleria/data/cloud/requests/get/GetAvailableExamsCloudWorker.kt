/*
 * Downloads the available exams in a background work request, replaces the locally stored exams
 * with them and hands the stored copy to the shared repository. An unsuccessful response or a
 * missing body ends in a retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject

class GetAvailableExamsCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters) {

    /**
     * With an empty constraint list and failOnConstraints false, no precondition is set for
     * running this request.
     */
    override var failOnConstraints = false
    override val constraints: List<() -> Boolean> = listOf()

    private val pregnancyApi by inject<PregnancyApi>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    override suspend fun execute(): Result {
        val response = pregnancyApi.getAvailableExams("it").suspendExecute()
        if (!response.isSuccessful) {
            errorFromResponse(response)

            return Result.retry()
        }

        // A null body also returns retry, so the cache is changed only when a list actually
        // arrived.
        response.body()?.let { exams ->
            // Replace the cached exams with the fresh list, then publish what the database holds
            database.availableExams.clear()
            database.availableExams.insert(exams.toTypedArray())

            pregnancyRepository.availableExams = database.availableExams.getAll()

            return Result.success()
        }

        return Result.retry()
    }
}
