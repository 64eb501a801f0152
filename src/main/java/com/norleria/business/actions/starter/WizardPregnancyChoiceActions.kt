package com.norleria.business.actions.starter

/**
 * Declares three argument-free operations with no result that implementers must supply.
 */
interface WizardPregnancyChoiceActions {
    fun exactDate()
    fun lastMenstruationDate()
    fun conceptionDate()
}
