/*
 * Uploads one locally stored calendar event to the server as a background job and brings the local
 * copy in line with the server's reply. The event is read by id and sent with the current token.
 * Validation errors in the reply end the job for good, while any other error, or a reply with no
 * body, asks for a retry. On success the server's values are written back to the database, and the
 * full event list is pushed to the repository.
 */
package com.norleria.data.cloud.requests.add

import android.content.Context
import androidx.work.WorkerParameters
import com.norleria.commons.suspendExecute
import com.norleria.commons.models.ObError
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.cloud.workers.ImCloudSendWorker
import com.norleria.models.domain.error.AddEventDateNotInteger
import com.norleria.models.domain.error.AddEventDescriptionTooLong
import com.norleria.models.domain.error.AddEventMissingDate
import com.norleria.models.domain.error.AddEventMissingTitle
import com.norleria.models.domain.error.AddEventReminderNotInteger
import com.norleria.models.domain.error.AddEventReminderTooLarge
import com.norleria.models.domain.error.AddEventReminderTooSmall
import com.norleria.models.domain.error.AddEventTitleTooLong
import com.norleria.network.api.CalendarEventsApi
import org.koin.core.component.inject
import kotlin.reflect.KFunction

class AddCalendarEventCloudWorker(context: Context, params: WorkerParameters) :
    ImCloudSendWorker(context, params) {

    override val constraints: List<() -> Boolean> = listOf(::connectedToNetwork, ::registered, ::authenticated)

    private val calendarEventsApi: CalendarEventsApi by inject()
    private val calendarEventsRepository: CalendarEventsRepository by inject()

    /**
     * A missing row returns failure rather than retry, since later attempts would find nothing to
     * send either.
     */
    override suspend fun executeForObject(id: Long): Result {
        val calendarEvent = database.calendarEvents.get(id) ?: return Result.failure()

        val call = calendarEventsApi.addEvent(token(), calendarEvent)
        val response = call.suspendExecute()
        if (!response.isSuccessful) {
            val error: ObError = errorFromResponse(response)
            // Validation errors will not go away on retry
            return when (error) {
                is AddEventMissingDate, is AddEventDateNotInteger,
                is AddEventMissingTitle, is AddEventTitleTooLong,
                is AddEventDescriptionTooLong, is AddEventReminderNotInteger,
                is AddEventReminderTooSmall, is AddEventReminderTooLarge -> Result.failure()
                else -> Result.retry()
            }
        }

        // A successful status with an empty body still retries, so nothing is written locally
        // without server data.
        val resultCalendarEvent = response.body() ?: return Result.retry()

        // The server's id replaces the local id, and the title, date, reminder and created time
        // take the server's returned values.
        database.calendarEvents.serverUpdated(
            localId = id,
            serverId = resultCalendarEvent.serverId,
            dateTimeSeconds = resultCalendarEvent.dateTimeSeconds,
            title = resultCalendarEvent.title,
            description = resultCalendarEvent.description,
            reminderHours = resultCalendarEvent.reminderHours,
            createdSeconds = resultCalendarEvent.createdSeconds
        )
        database.calendarEvents.setAdded(id, true)

        // The repository receives every stored event, not only this one.
        calendarEventsRepository.calendarEvents = database.calendarEvents.getAll()

        return Result.success()
    }
}
