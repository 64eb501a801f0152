/*
 * Declares the actions on one calendar day. A note, an event or a detail can be opened from there,
 * and existing entries can be deleted. An event is opened at a LocalDateTime, so the time of day
 * travels with it.
 */
package com.norleria.business.actions.calendar

import com.norleria.models.domain.events.CalendarEvent
import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.notes.Note
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.models.enums.MoodType
import com.norleria.models.enums.SexualRelationType
import org.threeten.bp.LocalDateTime

interface CalendarDayActions {
    fun note()
    fun event(dateTime: LocalDateTime)
    fun addDetail()
    /**
     * Takes the relation together with its SexualRelationType, so the implementation gets the type
     * without reading it from the entry.
     */
    fun deleteSexualRelation(sexualRelation: SexualRelation, relationType: SexualRelationType)
    fun deleteEvent(calendarEvent: CalendarEvent)

    fun deleteNote(note: Note)

    /**
     * Takes the owning Moods group along with the Mood and its MoodType, so a single mood can be
     * removed from a grouped entry.
     */
    fun deleteMood(moods: Moods, mood: Mood, moodType: MoodType)
}
