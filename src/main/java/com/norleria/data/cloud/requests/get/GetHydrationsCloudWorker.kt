/*
 * Fetches the hydration history with the current token, marks each entry as synced, upserts the
 * entries into the local database and then reloads the repository's list from the whole table. A
 * non-2xx response or a null body makes WorkManager retry the work, so success is reported only
 * after the entries are stored.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.HydrationRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.HydrationApi
import org.koin.core.component.inject

class GetHydrationsCloudWorker(context: Context, parameters: WorkerParameters) : ImCloudWorker(context, parameters) {

    override var failOnConstraints: Boolean = false
    override val constraints: List<() -> Boolean> = listOf(::registered, ::authenticated)

    private val hydrationApi: HydrationApi by inject()
    private val hydrationRepository: HydrationRepository by inject()

    override suspend fun execute(): ListenableWorker.Result {
        val response = hydrationApi.getHydrationHistory(token()).suspendExecute()

        if (!response.isSuccessful) {
            errorFromResponse(response)
            return Result.retry()
        }

        // Each entry is flagged synced before saving, so the stored rows record that they came
        // from the server.
        val hydrations = response.body()?.map {
            it.synced = true
            it
        } ?: return Result.retry()

        database.hydration.insertOrUpdate(*hydrations.toTypedArray())
        // Reloading from getAll rather than from the response keeps any stored rows that the
        // server did not return.
        hydrationRepository.hydrations = database.hydration.getAll()
        return Result.success()
    }

}
