package com.norleria.business.actions.features

/**
 * Declares four wizard actions, and credentials is the only one that returns a value, a Boolean.
 */
interface CommunityWizardActions {
    fun login()
    fun register()
    fun credentials(): Boolean
    fun skip()
}
