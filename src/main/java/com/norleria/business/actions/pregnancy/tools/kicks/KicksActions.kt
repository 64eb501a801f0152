package com.norleria.business.actions.pregnancy.tools.kicks

import org.threeten.bp.LocalDate

/**
 * registerKick takes nothing, movement takes a LocalDate, and ad takes a URL.
 */
interface KicksActions {
    fun registerKick()
    fun movement(date: LocalDate)
    fun ad(url: String)
}
