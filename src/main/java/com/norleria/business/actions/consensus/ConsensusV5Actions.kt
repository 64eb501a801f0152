/*
 * Declares the yes, no and privacy callbacks of the consent prompt.
 */
package com.norleria.business.actions.consensus

interface ConsensusV5Actions {
    fun yes()
    fun no()
    fun privacy()
}
