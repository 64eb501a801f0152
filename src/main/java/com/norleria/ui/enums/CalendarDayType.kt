/*
 * Enumerates the categories a calendar day can be shown as.
 */
package com.norleria.ui.enums

enum class CalendarDayType {
    Normal, Fertile, Ovulation, Menstruation, DueDate
}
