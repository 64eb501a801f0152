package com.norleria.business.actions.postpartum

import org.threeten.bp.LocalDate

/**
 * Takes a LocalDate to register and an ad URL, and adds settings and adLoaded triggers.
 */
interface PostPartumActions {
    fun registerMenstruation(date: LocalDate)
    fun settings()
    fun ad(url: String)
    fun adLoaded()
}
