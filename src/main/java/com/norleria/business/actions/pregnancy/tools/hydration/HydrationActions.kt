package com.norleria.business.actions.pregnancy.tools.hydration

/**
 * Declares drink and viewAll triggers plus an ad action that takes a URL.
 */
interface HydrationActions {
    fun drink()
    fun viewAll()
    fun ad(url: String)
}
