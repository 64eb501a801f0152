package com.norleria.business.actions.postpartum

/**
 * save takes a loadedAction callback with no arguments, and close takes nothing.
 */
interface PostpartumSettingsActions {
    fun save(loadedAction: () -> Unit)
    fun close()
}
