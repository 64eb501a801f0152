package com.norleria.business.actions.status

/**
 * Declares four operations; only advertise takes an argument, a URL string.
 */
interface StatusArticleActions {
    fun previousWeek()
    fun nextWeek()
    fun close()
    fun advertise(url: String)
}
