/*
 * Declares the full calendar callbacks: selecting a day, opening an ad, adding events, menstrual
 * history and menstruation, and pregnancy state changes.
 */
package com.norleria.business.actions.calendar

import org.threeten.bp.LocalDate

interface FullCalendarActions {
    fun endPregnancy()
    fun day(newSelectedDay: LocalDate)
    fun ad(url: String)
    fun addCalendarEvent()
    fun menstrualHistory()

    fun registerMenstruation(date: LocalDate)

    fun pregnant()
    fun gaveBirth()
}
