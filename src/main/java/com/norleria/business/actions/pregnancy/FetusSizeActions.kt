package com.norleria.business.actions.pregnancy

/**
 * Declares actions to step to the previous or next size, plus an ad that takes a click URL.
 */
interface FetusSizeActions {
    fun previousSize()
    fun nextSize()
    fun ad(clickUrl: String)
}
