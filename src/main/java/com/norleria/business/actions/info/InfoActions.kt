package com.norleria.business.actions.info

/**
 * Declares close and an ad action that takes a URL string.
 */
interface InfoActions {
    fun close()
    fun ad(url: String)
}
