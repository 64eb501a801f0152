/*
 * Keeps an in-memory list of calendar events loaded from the local database, validates adds and
 * edits, and saves each change locally before queuing a cloud worker to sync it. Add and edit run
 * on the main dispatcher, reload the whole list so the calendarEvents setter stamps the time and
 * notifies the listener, then re-read the row for the Either result. The list stays empty until
 * init or a mutation assigns it.
 */
package com.norleria.data.repositories.impl

import com.norleria.commons.Generic
import com.norleria.commons.RecordNotFound
import com.norleria.commons.models.ObError
import com.norleria.commons.toSeconds
import com.norleria.commons.utils.Either
import com.norleria.data.CalendarEventsRepository
import com.norleria.data.cloud.requests.add.AddCalendarEventCloudWorker
import com.norleria.data.cloud.requests.edit.EditCalendarEventCloudWorker
import com.norleria.data.cloud.requests.other.DeleteCalendarEventCloudWorker
import com.norleria.data.repositories.AbsImRepository
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.error.AddEventDescriptionTooLong
import com.norleria.models.domain.error.AddEventMissingTitle
import com.norleria.models.domain.error.AddEventReminderTooLarge
import com.norleria.models.domain.error.AddEventReminderTooSmall
import com.norleria.models.domain.error.AddEventTitleTooLong
import com.norleria.models.domain.error.EditEventDescriptionTooLong
import com.norleria.models.domain.error.EditEventReminderTooLarge
import com.norleria.models.domain.error.EditEventReminderTooSmall
import com.norleria.models.domain.error.EditEventTitleTooLong
import com.norleria.models.domain.events.CalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class CalendarEventsRepositoryImpl : AbsImRepository(), CalendarEventsRepository {

    override var calendarEventsLastUpdate: LocalDateTime? = null

    /**
     * The default does nothing, so a listener assigned after init misses the initial load.
     */
    override var calendarEventsChanged: (List<CalendarEvent>) -> Unit = {}

    override var calendarEvents: List<CalendarEvent> = listOf()
        set(value) {
            // Any assignment, even of an equal list, refreshes calendarEventsLastUpdate before
            // invoking calendarEventsChanged, so the listener sees the new timestamp.
            field = value
            calendarEventsLastUpdate = LocalDateTime.now()
            calendarEventsChanged.invoke(value)
        }

    override suspend fun init() {
        calendarEvents = database.calendarEvents.getAll()
    }

    override suspend fun addCalendarEvent(calendarEvent: CalendarEvent): Either<out CalendarEvent, out ObError> =
        withContext(Dispatchers.Main) {
            // Checks run in order and the first failure wins; e.g. an empty title with a 400-char
            // description yields only AddEventMissingTitle. A null description or reminder counts
            // as 0, giving limits of title 1..161 chars, description up to 300, reminder 0..168
            // inclusive.
            when {
                calendarEvent.title.isEmpty() -> error(AddEventMissingTitle())
                calendarEvent.title.length > 161 -> error(AddEventTitleTooLong())
                (calendarEvent.description?.length ?: 0) > 300 -> error(AddEventDescriptionTooLong())
                (calendarEvent.reminderHours ?: 0) < 0 -> error(AddEventReminderTooSmall())
                (calendarEvent.reminderHours ?: 0) > 168 -> error(AddEventReminderTooLarge())
                else -> {
                    // This sets the flag on the caller's object before insert, so the stored row
                    // is saved as unsynced.
                    calendarEvent.synced = false
                    // Only the first id returned by insert is used as this event's local id.
                    val savedLocalId = database.calendarEvents.insert(calendarEvent).first()

                    calendarEvents = database.calendarEvents.getAll()

                    // The worker is queued after the local save and list refresh, so listeners see
                    // the event before any sync.
                    cloud.send(savedLocalId, AddCalendarEventCloudWorker::class)

                    // The result is read back from the database rather than taken from the input,
                    // so it reflects the stored row.
                    val savedCalendarEvent = database.calendarEvents.get(savedLocalId)
                    if (savedCalendarEvent == null) error(RecordNotFound)
                    else success(savedCalendarEvent)
                }
            }
        }

    override suspend fun editCalendarEvent(calendarEvent: CalendarEvent): Either<out CalendarEvent, out ObError> =
        withContext(Dispatchers.Main) {
            when {
                // Unlike add, an empty title passes here; the other limits match add.
                calendarEvent.title.length > 161 -> error(EditEventTitleTooLong())
                (calendarEvent.description?.length ?: 0) > 300 -> error(EditEventDescriptionTooLong())
                (calendarEvent.reminderHours ?: 0) < 0 -> error(EditEventReminderTooSmall())
                (calendarEvent.reminderHours ?: 0) > 168 -> error(EditEventReminderTooLarge())
                else -> {
                    calendarEvent.synced = false
                    database.calendarEvents.update(calendarEvent)
                    database.calendarEvents.setEdited(calendarEvent.localId, true)

                    calendarEvents = database.calendarEvents.getAll()

                    cloud.send(calendarEvent.localId, EditCalendarEventCloudWorker::class)


                    val updatedCalendarEvent = database.calendarEvents.get(calendarEvent.localId)
                    if (updatedCalendarEvent == null) error(RecordNotFound)
                    else success(updatedCalendarEvent)
                }
            }
        }

    override suspend fun deleteCalendarEvent(calendarEvent: CalendarEvent): Either<out Empty, out ObError> =
        withContext(Dispatchers.Main) {
            // As in add and edit, calendarEvents is reloaded after the local change.
            database.calendarEvents.delete(calendarEvent.localId)

            calendarEvents = database.calendarEvents.getAll()

            // The worker is given serverId, while add and edit pass localId.
            cloud.send(calendarEvent.serverId, DeleteCalendarEventCloudWorker::class)

            // Success means the row can no longer be found; a surviving row yields Generic.
            val deletedCalendarEvent = database.calendarEvents.get(calendarEvent.localId)

            if (deletedCalendarEvent == null) success(Empty())
            else error(Generic())
        }

    override suspend fun getCalendarEventsInDate(day: LocalDate): Either<out List<CalendarEvent>, out ObError> =
        withContext(Dispatchers.Main) {
            // A null from getInDate becomes RecordNotFound, while an empty list is still a
            // success.
            val calendarEvents: List<CalendarEvent>? =
                database.calendarEvents.getInDate(day.toSeconds(true))

            if (calendarEvents == null) error(RecordNotFound)
            else success(calendarEvents)
        }
}
