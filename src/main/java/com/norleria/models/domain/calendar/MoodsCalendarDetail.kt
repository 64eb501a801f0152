/*
 * Calendar row pairing a Moods entry with one Mood, with type code 3.
 */
package com.norleria.models.domain.calendar

import com.norleria.models.domain.moods.Mood
import com.norleria.models.domain.moods.Moods

data class MoodsCalendarDetail(
        val moods: Moods,
        val mood: Mood
) : CalendarDetail(3)
