package com.norleria.business.actions.pregnancy

/**
 * currentWeek takes nothing, fetusWeek takes an Int week, and ad takes a URL string.
 */
interface FetusWeeksActions {
    fun currentWeek()
    fun fetusWeek(week: Int)
    fun ad(url: String)
}
