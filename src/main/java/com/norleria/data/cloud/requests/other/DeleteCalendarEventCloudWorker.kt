/*
 * Deletes one calendar event on the server by id as background work, using the base worker's
 * token. The HTTP outcome becomes retry, failure or success. Only on success with a non-null body
 * is the repository's event list replaced by everything the local database holds.
 */
package com.norleria.data.cloud.requests.other

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norleria.commons.Generic
import com.norleria.commons.suspendExecute
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.DeleteEventServerError
import com.norleria.network.api.CalendarEventsApi
import org.koin.core.component.inject

internal class DeleteCalendarEventCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    private val calendarEventsApi: CalendarEventsApi by inject()

    private val calendarEventsRepository: CalendarEventsRepository by inject()

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    override suspend fun executeForObject(id: Long): ListenableWorker.Result {
        val request = calendarEventsApi.deleteEvent(token(), id)
        val response = request.suspendExecute()
        if (!response.isSuccessful) {
            // Generic and DeleteEventServerError lead to retry. Any other error from
            // errorFromResponse gives failure, so that work is not tried again.
            return when (errorFromResponse(response)) {
                is Generic,
                is DeleteEventServerError -> ListenableWorker.Result.retry()
                else -> ListenableWorker.Result.failure()
            }
        }
        response.body() ?: return ListenableWorker.Result.retry()
        // The repository gets the database's full list, not just the deleted id removed.
        calendarEventsRepository.calendarEvents = database.calendarEvents.getAll()
        return ListenableWorker.Result.success()
    }

}
