/*
 * Uploads locally stored kicks to the server in one batch, then writes the server's ids and dates
 * back into the local database. Kicks are picked by local id and sent as timestamps. The response
 * is matched to them by position, and the repository's kick list is then reloaded. Errors that
 * reject the sent data end the job; other failures request a retry.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.PregnancyRepository
import com.norleria.data.cloud.workers.ImCloudBatchWorker
import com.norleria.models.domain.error.AddKicksInvalidDates
import com.norleria.models.domain.error.AddKicksMissingDates
import com.norleria.models.domain.error.AddKicksNotPregnant
import com.norleria.models.domain.error.AddKicksPregnancyIdNotInteger
import com.norleria.models.domain.requests.AddKicksRequest
import com.norleria.network.api.PregnancyApi
import org.koin.core.component.inject
import kotlin.reflect.KFunction

class AddKickCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudBatchWorker(context, params) {
    override val constraints: List<() -> Boolean> = listOf(this::connectedToNetwork, this::registered, this::authenticated)

    private val pregnancyApi by inject<PregnancyApi>()
    private val pregnancyRepository by inject<PregnancyRepository>()

    override suspend fun executeForObjects(ids: LongArray): Result {
        // The order of items fixes the order sent, and the response is matched back by index, so
        // this list must keep its order until the updates finish.
        val items = database.kicks.getAll().filter { it.localId in ids }
        val toSend = items.map { it.dateSeconds }
        val request = pregnancyApi.addKicks(token(), AddKicksRequest(toSend)).suspendExecute()

        if (!request.isSuccessful) {
            return when (errorFromResponse(request)) {
                is AddKicksNotPregnant, is AddKicksMissingDates, is AddKicksInvalidDates, is AddKicksPregnancyIdNotInteger -> Result.failure()
                else -> Result.retry()
            }
        }

        // A successful status with no body is retried, not counted as success.
        val response = request.body() ?: return Result.retry()

        // The server returns the created kicks in the same order as they were sent
        response.forEachIndexed { i, item ->
            val localId = items[i].localId
            val serverId = item.serverId
            database.kicks.serverUpdated(
                localId,
                serverId,
                item.pregnancyServerId,
                daySeconds = item.daySeconds,
                dateSeconds = item.dateSeconds
            )
        }
        // Reloads every kick so the repository sees the server ids just stored.
        pregnancyRepository.kicks = database.kicks.getAll()

        return Result.success()
    }
}
