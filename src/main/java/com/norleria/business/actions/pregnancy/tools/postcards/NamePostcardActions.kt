package com.norleria.business.actions.pregnancy.tools.postcards

/**
 * Declares one generate action with no arguments and no return value.
 */
interface NamePostcardActions {
    fun generate()
}
