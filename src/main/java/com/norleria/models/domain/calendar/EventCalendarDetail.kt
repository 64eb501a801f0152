/*
 * Calendar row wrapping one CalendarEvent, with type code 0.
 */
package com.norleria.models.domain.calendar

import com.norleria.models.domain.events.CalendarEvent

data class EventCalendarDetail(
    val calendarEvent: CalendarEvent
) : CalendarDetail(0)
