/*
 * Downloads the user's period history in a background work request, marks every returned period as
 * synced, upserts them into the local database, then refreshes the repository's period list and
 * last period from that database.
 */
package com.norleria.data.cloud.requests.get

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.FertilityRepository
import com.norleria.data.cloud.workers.ImCloudWorker
import com.norleria.models.domain.fertility.Period
import com.norleria.network.api.FertilityApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetPeriodsCloudWorker(context: Context, parameters: WorkerParameters) :
    ImCloudWorker(context, parameters), KoinComponent {
    private val fertilityApi: FertilityApi by inject()
    private val fertilityRepository: FertilityRepository by inject()

    override val constraints = listOf(
        this::registered,
        this::authenticated
    )

    override var failOnConstraints = false

    override suspend fun execute(): Result {
        val response = fertilityApi.getPeriodsHistory(token()).suspendExecute()
        if (!response.isSuccessful) {
            errorFromResponse(response)
            // A failed HTTP response is reported through errorFromResponse and then retried rather
            // than failed.
            return Result.retry()
        }

        // Periods coming from the server are already in sync with it
        val periods = response.body()
            ?.map { period: Period ->
                period.synced = true
                // A null body also schedules a retry and leaves the database untouched.
                period
            }
            ?: return Result.retry()

        database.periods.insertOrUpdate(periods.toTypedArray())
        // The repository is reread from the database after the upsert, so it holds local and
        // server periods merged, not only this response.
        fertilityRepository.periods = database.periods.getAll()
        fertilityRepository.lastPeriod = database.periods.getLastPeriod()

        return Result.success()
    }
}
