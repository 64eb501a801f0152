/*
 * Declares a single save action that takes no arguments and returns nothing.
 */
package com.norleria.business.actions.event

interface AddEventActions {
    fun save()
}
