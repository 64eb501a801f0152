package com.norleria.business.actions.starter

/**
 * Declares two argument-free, Unit-returning operations that implementing classes must provide.
 */
interface WizardPregnancyDateConfirmActions {
    fun confirm()
    fun retry()
}
