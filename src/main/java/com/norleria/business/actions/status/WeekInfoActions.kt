package com.norleria.business.actions.status

/**
 * Declares four operations; only ad takes an argument, a URL string.
 */
interface WeekInfoActions {
    fun previousWeek()
    fun nextWeek()
    fun close()
    fun ad(url: String)
}
