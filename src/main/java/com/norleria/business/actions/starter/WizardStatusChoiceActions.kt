package com.norleria.business.actions.starter

/**
 * Declares two parameterless operations with no result for implementing classes to supply.
 */
interface WizardStatusChoiceActions {
    fun fertile()
    fun pregnant()
}
