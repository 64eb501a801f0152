package com.norleria.business.actions.note

/**
 * Declares a single save action with no arguments and no return value.
 */
interface AddNoteActions {
    fun save()
}
