package com.norleria.business.actions.pregnancy

/**
 * pregnancy takes a Long id, and consensus is a trigger that takes no arguments.
 */
interface PregnancyHistoryActions {
    fun pregnancy(id: Long)
    fun consensus()
}
