/*
 * Uploads one locally stored mood entry, keyed by its day in seconds, to the server and writes the
 * server's answer back into that row. The row is read, posted with the token, and on success
 * updated with the server id, time and moods before the repository's list is reloaded from the
 * database. Server validation errors end the work for good, while other errors ask for a retry.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.MoodsRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddMoodsDateNotInteger
import com.norleria.models.domain.error.AddMoodsMissingDate
import com.norleria.models.domain.error.AddMoodsMissingMoods
import com.norleria.models.domain.error.AddMoodsMoodsNotAnArray
import com.norleria.network.api.MoodsApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

class AddMoodCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    /**
     * Function references, each returning Boolean, that name the conditions this send depends on:
     * network, registration and authentication.
     */
    override val constraints = listOf<() -> Boolean>(
        ::connectedToNetwork,
        ::registered,
        ::authenticated,
    )

    private val moodsApi: MoodsApi by inject()
    private val moodsRepository: MoodsRepository by inject()

    override suspend fun executeForObject(daySeconds: Long): Result {
        // With no local row there is nothing to send, and a retry would find none either, so the
        // work fails at once.
        val unsentMood = database
            .moods
            .get(daySeconds.toInt())
            ?: return Result.failure()

        val response = moodsApi.addMoods(
            token = token(),
            mood = unsentMood
        ).suspendExecute()

        if (response.isSuccessful.not()) {
            val error = errorFromResponse(response)
            // Validation errors will not go away on retry
            return when (error) {
                is AddMoodsMissingDate,
                is AddMoodsDateNotInteger,
                is AddMoodsMissingMoods,
                is AddMoodsMoodsNotAnArray -> Result.failure()

                else -> Result.retry()
            }
        }

        // A successful response with no body is treated as transient and retried.
        val addMoodResponse = response.body() ?: return Result.retry()

        // Marks the row as synced; the mood list is joined with underscores, so moods [2, 4] are
        // stored as "2_4".
        database.moods.serverUpdated(
            daySeconds = daySeconds.toInt(),
            serverId = addMoodResponse.serverId,
            createdDateSeconds = addMoodResponse.createdDateSeconds,
            moods = addMoodResponse.moods.joinToString("_"),
            synced = true,
        )

        // Runs after the write, so repository readers see the server id and synced flag.
        moodsRepository.moods = database.moods.getAll()

        return Result.success()
    }
}
