package com.norleria.business.actions.medic

/**
 * Declares one export action, exportToIOBStetrics, that takes no arguments and returns nothing.
 */
interface MedicLandingActions {
    fun exportToIOBStetrics()
}
