package com.norleria.business.actions.pregnancy

/**
 * fetusWeek takes an Int week, open3d takes nothing, and ad takes a click URL.
 */
interface FetusWeekActions {
    fun fetusWeek(week: Int)
    fun open3d()
    fun ad(clickUrl: String)
}
