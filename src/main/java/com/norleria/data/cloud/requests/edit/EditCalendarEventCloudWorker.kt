/*
 * Sends a locally edited calendar event to the server and writes the server's copy back under the
 * same local id. It then reloads every event into the repository. A missing local row or a server
 * validation error fails the job for good, and an empty body or any other error retries.
 */
package com.norleria.data.cloud.requests.edit

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.EditEventDateNotInteger
import com.norleria.models.domain.error.EditEventDescriptionTooLong
import com.norleria.models.domain.error.EditEventReminderNotInteger
import com.norleria.models.domain.error.EditEventReminderTooLarge
import com.norleria.models.domain.error.EditEventReminderTooSmall
import com.norleria.models.domain.error.EditEventTitleTooLong
import com.norleria.network.api.CalendarEventsApi
import kotlin.reflect.KFunction
import org.koin.core.component.inject

internal class EditCalendarEventCloudWorker(
    context: Context,
    params: WorkerParameters
) : ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(
        ::connectedToNetwork,
        ::registered,
        ::authenticated
    )

    private val calendarEventsApi: CalendarEventsApi by inject()
    private val calendarEventsRepository: CalendarEventsRepository by inject()

    override suspend fun executeForObject(id: Long): Result {
        // If the row is gone, a retry would find the same absence, so the job fails instead.
        val targetEvent = database.calendarEvents.get(id) ?: return Result.failure()

        val response = calendarEventsApi.editEvent(
            token(),
            targetEvent.serverId,
            targetEvent
        ).suspendExecute()

        if (response.isSuccessful) {
            val newEvent = response.body()
                ?: return Result.retry()

            // The server's values replace the local fields, while the row stays keyed by the local
            // id.
            database.calendarEvents.serverUpdated(
                id,
                newEvent.serverId,
                newEvent.dateTimeSeconds,
                newEvent.title,
                newEvent.description,
                newEvent.reminderHours,
                newEvent.createdSeconds
            )
            // This runs after the write so that the repository snapshot includes the edited event.
            calendarEventsRepository.calendarEvents = database.calendarEvents.getAll()

            return Result.success()
        } else {
            // These validation errors would reject the same payload again, so retrying cannot
            // help.
            return when(errorFromResponse(response)) {
                is EditEventDateNotInteger, is EditEventTitleTooLong, is EditEventDescriptionTooLong, is EditEventReminderNotInteger, is EditEventReminderTooSmall, is EditEventReminderTooLarge -> {
                    Result.failure()
                }
                else -> Result.retry()
            }
        }
    }
}
