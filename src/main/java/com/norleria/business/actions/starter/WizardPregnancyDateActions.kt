package com.norleria.business.actions.starter

/**
 * Declares a single parameterless operation with no result for implementers to supply.
 */
interface WizardPregnancyDateActions {
    fun compute()
}
