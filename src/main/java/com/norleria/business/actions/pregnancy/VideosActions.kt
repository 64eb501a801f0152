package com.norleria.business.actions.pregnancy

/**
 * play takes an Int week and ad takes a click URL, and neither returns a value.
 */
interface VideosActions {
    fun play(week: Int)
    fun ad(clickUrl: String)
}
