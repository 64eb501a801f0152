/*
 * Declares three argument-free operations, with the same names as those in ConsensusActions.
 */
package com.norleria.business.actions.profile

interface UpdateConsensusActions {
    fun readPrivacy()
    fun confirm()
    fun deleteUser()
}
