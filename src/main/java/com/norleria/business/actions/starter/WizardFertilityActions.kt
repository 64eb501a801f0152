/*
 * Declares one argument-free, Unit-returning operation for implementing classes to provide.
 */
package com.norleria.business.actions.starter

interface WizardFertilityActions {
    fun confirm()
}
