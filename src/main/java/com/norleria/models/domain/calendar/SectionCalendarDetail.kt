/*
 * Calendar row carrying a title and a count, with type code 2.
 */
package com.norleria.models.domain.calendar

data class SectionCalendarDetail(
    val title: String,
    val count: Int
) : CalendarDetail(2)
