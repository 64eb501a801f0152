package com.norleria.business.actions.status

/**
 * Declares two operations; ad takes a URL string, while close takes nothing.
 */
interface MonthInfoActions {
    fun close()
    fun ad(url: String)
}
