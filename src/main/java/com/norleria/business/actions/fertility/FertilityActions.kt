package com.norleria.business.actions.fertility

import org.threeten.bp.LocalDate

/**
 * Declares fertility actions, two of which take input: an ad URL string and a threeten LocalDate.
 */
interface FertilityActions {
    fun menstruations()
    fun settings()
    fun ovulation()
    fun ad(url: String)
    fun registerMenstruation(date: LocalDate)
}
