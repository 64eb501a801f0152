/*
 * Declares a single parameterless operation with no result for implementers to supply.
 */
package com.norleria.business.actions.starter

interface LoginWelcomeActions {
    fun next()
}
