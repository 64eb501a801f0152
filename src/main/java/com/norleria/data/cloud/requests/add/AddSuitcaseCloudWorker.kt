/*
 * Uploads one locally stored suitcase to the server as background work and copies the server's
 * answer back into the local row. executeForObject receives the suitcase's local id and builds a
 * create request from the stored name and preset. Validation errors end the work for good, and
 * other failures ask for a retry. On success it writes the server fields, marks the row added,
 * then reloads the repository's suitcase list from the database.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.CreateSuitcaseInvalidPreset
import com.norleria.models.domain.error.CreateSuitcaseMissingName
import com.norleria.models.domain.error.CreateSuitcaseNoPresetSelected
import com.norleria.models.domain.requests.CreateSuitcaseRequest
import com.norleria.network.api.PregnancyApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class AddSuitcaseCloudWorker(context: Context, params: WorkerParameters) :
    ImCloudSendWorker(context, params) {

    /**
     * These are the checks for network, registration and authentication, given as function
     * references.
     */
    override val constraints: List<() -> Boolean> =
        listOf(::connectedToNetwork, ::registered, ::authenticated)

    private val pregnancyApi: PregnancyApi by inject()

    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        // A missing row or a missing preset cannot change between attempts, so the work fails
        // instead of retrying.
        val suitcase = database.suitcases.get(id) ?: return Result.failure()
        val presetId = suitcase.presetId ?: return Result.failure()
        val call = pregnancyApi.createSuitcase(
            token(), CreateSuitcaseRequest(suitcase.name, presetId)
        )
        val response = call.suspendExecute()
        if (!response.isSuccessful)
            // The three validation errors would recur on every attempt, so they fail for good. Any
            // other error is retried.
            return when (errorFromResponse(response)) {
                is CreateSuitcaseMissingName,
                is CreateSuitcaseNoPresetSelected,
                is CreateSuitcaseInvalidPreset -> Result.failure()
                else -> Result.retry()
            }
        // A successful response with no body leaves nothing to store, so the work is retried.
        val serverSuitcase = response.body() ?: return Result.retry()
        // Store the server's data on the local suitcase
        database.suitcases.serverUpdated(
            id,
            serverSuitcase.serverId,
            serverSuitcase.pregnancyServerId,
            serverSuitcase.name,
            serverSuitcase.colorHex,
            serverSuitcase.createdDateSeconds,
            suitcase.elements
        )
        database.suitcases.setAdded(id, true)

        // Refresh data
        pregnancyRepository.suitcases = database.suitcases.getAll()

        return Result.success()
    }

}
