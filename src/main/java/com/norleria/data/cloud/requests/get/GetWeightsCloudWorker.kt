/*
 * Fetches the user's weight history from the server, marks each entry as synced, links it to a
 * local pregnancy, upserts the entries into the database and refreshes the list held by
 * WeightRepository. A failed HTTP response, or a missing body, makes the worker return retry.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.WeightRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.network.api.WeightApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetWeightsCloudWorker(context: Context, workerParams: WorkerParameters) :
    ImCloudWorker(context, workerParams),
    KoinComponent {

    override var failOnConstraints = false

    override val constraints = listOf(::registered, ::authenticated)

    private val weightApi: WeightApi by inject()
    private val weightRepository: WeightRepository by inject()
    private val pregnancyRepository: PregnancyRepository by inject()

    override suspend fun execute(): Result {
        val getWeightHistory =
            weightApi.getWeightHistory(token()).suspendExecute()

        if (!getWeightHistory.isSuccessful) {
            errorFromResponse(getWeightHistory)
            return Result.retry()
        }

        getWeightHistory.body()?.map { it.apply { this.synced = true } }
            ?.let { weights ->
                weights.forEach { w ->
                    w.pregnancyLocalId =
                        pregnancyRepository.pregnancies
                            .find { it.serverId == w.pregnancyServerId }?.localId
                }
                database.weights.insertOrUpdate(weights.toTypedArray())

                // This reloads the full table, not just the downloaded entries.
                weightRepository.weights = database.weights.getAll()
                return Result.success()
            } ?: return Result.retry()
    }
}
