/*
 * Fetches the names list from NamesApi inside a background work request, replaces the local names
 * table with it and hands the stored rows to NamesRepository. A failed response or a missing body
 * ends the run with a retry before the database is touched, so stored names survive a bad fetch.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.NamesRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.NamesApi
import org.koin.core.component.inject

class GetAvailableNamesCloudWorker(
        context: Context, parameters: WorkerParameters
) : ImCloudWorker(context, parameters) {

    private val namesApi: NamesApi by inject<NamesApi>()
    private val namesRepository: NamesRepository by inject<NamesRepository>()

    override val constraints: List<() -> Boolean> = listOf()

    override var failOnConstraints: Boolean = false

    override suspend fun execute(): Result {
        val response = namesApi.getNames().suspendExecute()

        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }

        // A successful response with no body is also retried, but this path skips
        // errorFromResponse.
        val names = response.body() ?: return Result.retry()

        // Replace the stored names with the fetched ones, then publish what the database holds
        database.names.clear()
        database.names.insert(*names.toTypedArray())

        namesRepository.names = database.names.getAll()

        return Result.success()
    }
}
