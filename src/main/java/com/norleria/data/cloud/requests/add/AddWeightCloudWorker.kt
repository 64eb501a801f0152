/*
 * Uploads one locally stored weight entry to the server and updates the local copy from the
 * server's answer. The worker loads the weight by id and attaches the server id of its linked
 * pregnancy. It then sends the weight with the auth token and turns the outcome into a WorkManager
 * result. Validation errors fail for good, while other errors and empty bodies retry. On success
 * it writes the server's id, value and date back and reloads the repository's in-memory list.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddWeightDateNotInteger
import com.norleria.models.domain.error.AddWeightMissingDate
import com.norleria.models.domain.error.AddWeightMissingWeight
import com.norleria.models.domain.error.AddWeightWeightTooLarge
import com.norleria.models.domain.error.AddWeightWeightTooSmall
import com.norleria.network.api.WeightApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class AddWeightCloudWorker(context: Context, params: WorkerParameters) :
        ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
            ::connectedToNetwork,
            ::registered,
            ::authenticated
    )

    private val weightApi: WeightApi by inject()
    private val weightRepository: WeightRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        // return failure if the weight is not found locally
        val weight = database.weights.get(id) ?: return Result.failure()
        val pregnancyLocalId = weight.pregnancyLocalId
        // When the weight has no pregnancyLocalId the predicate is false for every pregnancy, so
        // pregnancy is null and pregnancyServerId is overwritten with null.
        val pregnancy = pregnancyRepository.pregnancies
                .find { pregnancyLocalId != null && it.localId == pregnancyLocalId }
        weight.pregnancyServerId = pregnancy?.serverId

        val response = weightApi.addWeight(token(), weight).suspendExecute()

        if (!response.isSuccessful) {
            // return failure on invalid arguments, retry otherwise
            val error = errorFromResponse(response)
            // These five errors describe the payload itself, so resending the same weight would
            // fail again; any other error, including an unrecognised one, is retried.
            return when (error) {
                is AddWeightMissingWeight -> Result.failure()
                is AddWeightWeightTooSmall -> Result.failure()
                is AddWeightWeightTooLarge -> Result.failure()
                is AddWeightMissingDate -> Result.failure()
                is AddWeightDateNotInteger -> Result.failure()
                else -> Result.retry()
            }
        }

        // retry if the response has no body
        val serverWeight = response.body() ?: return Result.retry()

        // update local weight with server id, value and date
        database.weights
                .serverUpdated(id, serverWeight.serverId, serverWeight.value, serverWeight.dateSeconds)

        // update weightRepository
        weightRepository.weights = database.weights.getAll()

        return Result.success()
    }

}
