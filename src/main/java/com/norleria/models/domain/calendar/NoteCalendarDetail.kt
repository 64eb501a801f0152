/*
 * Calendar row wrapping a single Note, with type code 1.
 */
package com.norleria.models.domain.calendar

import com.norleria.models.domain.notes.Note

data class NoteCalendarDetail(
    val note: Note
) : CalendarDetail(1)
