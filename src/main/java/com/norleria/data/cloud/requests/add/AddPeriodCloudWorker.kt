/*
 * Uploads one locally stored period to the fertility API in the background and records the
 * server's identity for it on success. executeForObject loads the period by id and rejects it when
 * another period in the repository has the same date. Otherwise it posts the period with the auth
 * token and maps the response onto a WorkManager result: field validation errors fail permanently,
 * while other errors or an empty body retry. A good response updates the database row and
 * refreshes the repository's period list. The constraints list passes the base worker its network,
 * registration and authentication checks as function references.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.FertilityRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddPeriodDateNotInteger
import com.norleria.models.domain.error.AddPeriodFlowDurationNotInteger
import com.norleria.models.domain.error.AddPeriodFlowDurationTooLarge
import com.norleria.models.domain.error.AddPeriodFlowDurationTooSmall
import com.norleria.models.domain.error.AddPeriodFlowIntensityNotInteger
import com.norleria.models.domain.error.AddPeriodFlowIntensityTooLarge
import com.norleria.models.domain.error.AddPeriodFlowIntensityTooSmall
import com.norleria.models.domain.error.AddPeriodInvalidSymptoms
import com.norleria.models.domain.error.AddPeriodMissingDate
import com.norleria.models.domain.error.AddPeriodMissingFlowDuration
import com.norleria.models.domain.error.AddPeriodMissingFlowIntensity
import com.norleria.models.domain.error.AddPeriodMissingPeriodLength
import com.norleria.models.domain.error.AddPeriodPeriodLengthNotInteger
import com.norleria.network.api.FertilityApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class AddPeriodCloudWorker(context: Context, params: WorkerParameters) :
    ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val fertilityApi: FertilityApi by inject()

    private val fertilityRepository: FertilityRepository by inject()

    /**
     * Returns failure when no period exists under this id, since there is nothing to send.
     */
    override suspend fun executeForObject(id: Long): ListenableWorker.Result = database.periods.get(id)?.let { period ->
        // Another period already exists on the same date
        fertilityRepository.periods.firstOrNull { it.localId != id && it.date == period.date }
            ?.let { return ListenableWorker.Result.failure() }
        // The call suspends until the HTTP response arrives, so the worker stays on this request
        // without blocking a thread.
        fertilityApi.addPeriod(token(), period)
            .suspendExecute()
            .let { response ->
                if (!response.isSuccessful) {
                    // These errors describe missing or malformed fields, so resending the same
                    // data would be rejected again and the work stops. Any other error is treated
                    // as worth retrying.
                    when (errorFromResponse(response)) {
                        is AddPeriodMissingDate,
                        is AddPeriodDateNotInteger,
                        is AddPeriodMissingFlowDuration,
                        is AddPeriodFlowDurationNotInteger,
                        is AddPeriodFlowDurationTooSmall,
                        is AddPeriodFlowDurationTooLarge,
                        is AddPeriodMissingFlowIntensity,
                        is AddPeriodFlowIntensityNotInteger,
                        is AddPeriodFlowIntensityTooSmall,
                        is AddPeriodFlowIntensityTooLarge,
                        is AddPeriodMissingPeriodLength,
                        is AddPeriodPeriodLengthNotInteger,
                        is AddPeriodInvalidSymptoms -> return ListenableWorker.Result.failure()
                        else -> return ListenableWorker.Result.retry()
                    }
                }

                // A successful response without a body gives no server id to store, so the upload
                // is retried.
                response.body()?.let {
                    database.periods.serverUpdated(id, it.serverId, it.dateSeconds)
                    // Reloading from the database makes the repository's list include the server
                    // id just written.
                    fertilityRepository.periods = database.periods.getAll()
                } ?: return ListenableWorker.Result.retry()
            }
        // Reached only after the server response has been stored.
        ListenableWorker.Result.success()
    } ?: ListenableWorker.Result.failure()
}
