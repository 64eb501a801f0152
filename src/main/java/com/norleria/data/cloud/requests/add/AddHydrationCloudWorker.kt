/*
 * Uploads one locally stored hydration record to the cloud and writes the server's copy back into
 * the local database. executeForObject loads the row by id, posts it with token() through the
 * hydration API, and maps the outcome to a work result. Validation errors end in failure, while
 * other errors or an empty body end in retry.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.HydrationRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddHydrationDateNotInteger
import com.norleria.models.domain.error.AddHydrationMissingDate
import com.norleria.models.domain.error.AddHydrationMissingQuantity
import com.norleria.models.domain.error.AddHydrationQuantityNotInteger
import com.norleria.models.domain.error.AddHydrationQuantityTooLarge
import com.norleria.models.domain.error.AddHydrationQuantityTooSmall
import com.norleria.network.api.HydrationApi
import org.koin.core.component.inject
import kotlin.reflect.KFunction

class AddHydrationCloudWorker(
    context: Context,
    params: WorkerParameters,
) : ImCloudSendWorker(context, params) {
    /**
     * Conditions handed to the base class as function references, not evaluated here.
     */
    override val constraints: List<() -> Boolean> =
        listOf(this::connectedToNetwork, this::registered, this::authenticated)

    private val hydrationApi: HydrationApi by inject()
    private val hydrationRepository: HydrationRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        val hydrationDao = database.hydration
        // A missing row cannot appear on a later attempt, so this fails instead of retrying.
        val hydration = hydrationDao.get(id) ?: return Result.failure()

        val response = hydrationApi.addHydration(token(), hydration).suspendExecute()
        if (!response.isSuccessful) {
            // Validation errors will not succeed on a retry
            return when (errorFromResponse(response)) {
                is AddHydrationMissingQuantity, is AddHydrationQuantityNotInteger,
                is AddHydrationQuantityTooSmall, is AddHydrationQuantityTooLarge,
                is AddHydrationMissingDate, is AddHydrationDateNotInteger -> Result.failure()
                else -> Result.retry()
            }
        }

        // A successful response without a body is treated as transient.
        val body = response.body() ?: return Result.retry()
        // Stores the server id and the server's values, and marks the row as synced.
        database.hydration.serverUpdated(
            localId = id,
            serverId = body.serverId,
            quantity = body.quantity,
            daySeconds = body.daySeconds,
            createdDateSeconds = body.createdDateSeconds,
            synced = true
        )
        // Republishes the whole table so repository readers see the server values.
        hydrationRepository.hydrations = database.hydration.getAll()
        return Result.success()
    }
}
