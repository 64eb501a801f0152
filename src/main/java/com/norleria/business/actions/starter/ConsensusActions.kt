/*
 * Declares three argument-free operations matching UpdateConsensusActions, though neither
 * interface extends the other.
 */
package com.norleria.business.actions.starter

interface ConsensusActions {
    fun readPrivacy()
    fun confirm()
    fun deleteUser()
}
