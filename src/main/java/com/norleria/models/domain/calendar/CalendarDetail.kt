/*
 * Base for calendar rows; each subclass passes its own fixed type code.
 */
package com.norleria.models.domain.calendar

sealed class CalendarDetail(
    val type: Int
) {

    /**
     * Not in any subclass constructor, so data class equality ignores it.
     */
    var open = false
}
