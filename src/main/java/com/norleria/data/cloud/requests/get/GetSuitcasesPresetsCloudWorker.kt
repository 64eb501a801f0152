/*
 * Downloads the shared suitcase presets from the pregnancy API, upserts them into the local
 * presets table and reloads the repository's presets from that table. The request sends no user
 * token. An unsuccessful HTTP response or a null body ends the work with a retry instead of a
 * failure.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context

import androidx.work.WorkerParameters

import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.PregnancyApi

import org.koin.core.component.inject

class GetSuitcasesPresetsCloudWorker(
    context: Context,
    parameters: WorkerParameters,
) : ImCloudWorker(context, parameters) {

    /**
     * No checks apply, so presets can be fetched before the user registers or signs in.
     */
    override val constraints: List<() -> Boolean> = emptyList()
    override var failOnConstraints: Boolean = false

    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun execute(): Result {
        val response = pregnancyApi.getSuitcasesPresets().suspendExecute()

        if (response.isSuccessful.not()) {
            println(errorFromResponse(response))
            return Result.retry()
        }

        // A null body is retried rather than treated as an empty list.
        val presets = response.body()
            ?: return Result.retry()

        database.suitcasesPresets.insertOrUpdate(presets.toTypedArray())
        // Reloading from the table keeps stored presets the response left out.
        pregnancyRepository.suitcasesPresets = database.suitcasesPresets.getAll()

        return Result.success()
    }
}
