/*
 * Holds one calendar cell. Moods, relations and the event and note flags are body properties, so
 * equals, hashCode and copy ignore them.
 */
package com.norleria.ui.models.calendar

import com.norleria.models.domain.moods.Moods
import com.norleria.models.domain.sexualrelations.SexualRelation
import com.norleria.ui.enums.CalendarDayType
import org.threeten.bp.LocalDate

data class CalendarDay(
    val number: Int,
    var date: LocalDate,
    val current: Boolean,
    val currentMonth: Boolean,
    var type: CalendarDayType
) {
    var moods: Moods? = null
    var sexualRelations: SexualRelation? = null
    var calendarEvents: Boolean = false
    var notes: Boolean = false

    /**
     * Makes a cell of the given type with number zero, today's date and both flags false.
     */
    constructor(type: CalendarDayType) : this(
        number = 0,
        date = LocalDate.now(),
        current = false,
        currentMonth = false,
        type = type
    )
}
