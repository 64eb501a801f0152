/*
 * Declares the callbacks for adding details to a calendar day. These cover moods, sexual
 * relations, notes, events, menstruation, and pregnancy or birth.
 */
package com.norleria.business.actions.calendar

import com.norleria.models.enums.SexualRelationType
import org.threeten.bp.LocalDate

interface AddCalendarDetailActions {
    /**
     * The add flag carries the direction of the toggle for this mood id, and the same pattern
     * holds for setSexualRelation.
     */
    fun setMood(moodId: Long, add: Boolean)
    fun setSexualRelation(sexualRelationType: SexualRelationType, add: Boolean)
    fun addNote()
    fun addEvent()
    fun done()

    fun addMenstruation(date: LocalDate)

    fun pregnant()
    fun birth()
}
