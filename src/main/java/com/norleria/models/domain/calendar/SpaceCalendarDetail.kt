/*
 * Calendar row with no data and type code 5; as a plain class, its instances compare by identity.
 */
package com.norleria.models.domain.calendar

class SpaceCalendarDetail : CalendarDetail(5)
