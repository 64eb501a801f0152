package com.norleria.business.actions.starter

/**
 * Declares two argument-free, Unit-returning operations that any implementer must provide.
 */
interface WizardWelcomeActions {
    fun begin()
    fun alreadyRegistered()
}
