package com.norleria.business.actions.pregnancy

/**
 * Declares a single confirm action that takes no arguments and returns nothing.
 */
interface AddPregnancyActions {
    fun confirm()
}
