/*
 * Declares the calendar event list with its change callback and last-update time, plus suspending
 * add, edit, delete and per-day lookup calls returning Either with ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.events.CalendarEvent
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface CalendarEventsRepository : ImRepository {

	var calendarEvents: List<CalendarEvent>
	var calendarEventsChanged: (List<CalendarEvent>) -> Unit
	var calendarEventsLastUpdate: LocalDateTime?

	suspend fun addCalendarEvent(calendarEvent: CalendarEvent): Either<CalendarEvent, ObError>
	suspend fun editCalendarEvent(calendarEvent: CalendarEvent): Either<CalendarEvent, ObError>
	suspend fun deleteCalendarEvent(calendarEvent: CalendarEvent): Either<Empty, ObError>

	/**
	 * Takes a date without a time and returns that day's events as its own result, not through
	 * calendarEvents.
	 */
	suspend fun getCalendarEventsInDate(day: LocalDate): Either<List<CalendarEvent>, ObError>

}
