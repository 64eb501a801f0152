/*
 * Sends a locally stored suitcase's name and elements to the server, then saves the server's
 * returned copy into the local database and refreshes the repository's suitcase list. The
 * constraints list network, registration and authentication checks. A missing local row or an
 * invalid-id error ends in failure, while other failed responses or an empty body ask for a retry.
 */
package com.norleria.data.cloud.requests.edit

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.UpdateSuitcaseInvalidId
import com.norleria.models.domain.requests.UpdateSuitcaseRequest
import com.norleria.network.api.PregnancyApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class UpdateSuitcaseCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {
    override val constraints: List<() -> Boolean> = listOf(
        this::connectedToNetwork,
        this::registered,
        this::authenticated
    )

    private val pregnancyApi: PregnancyApi by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun executeForObject(id: Long): Result {

        // A suitcase no longer in the database fails the job outright, since a retry would find
        // the same missing row.
        val suitcase = database.suitcases.get(id) ?: return Result.failure()

        val response =
            pregnancyApi.updateSuitcase(
                token(),
                suitcase.serverId,
                UpdateSuitcaseRequest(
                    suitcase.name,
                    suitcase.elements
                )
            ).suspendExecute()
        // Only the invalid-id error is treated as permanent.
        if (!response.isSuccessful) return if (errorFromResponse(response) is UpdateSuitcaseInvalidId) Result.failure() else Result.retry()

        val body = response.body() ?: return Result.retry()
        // The server's version, including its ids, color and creation time, is written over the
        // local row.
        database.suitcases.serverUpdated(
            id,
            body.serverId,
            body.pregnancyServerId,
            body.name,
            body.colorHex,
            body.createdDateSeconds,
            body.elements
        )

        // Reloads every suitcase so the repository's list includes this update.
        pregnancyRepository.suitcases = database.suitcases.getAll()

        return Result.success()
    }
}
