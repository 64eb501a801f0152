package com.norleria.business.actions.fitness

/**
 * Declares one callback, returnToFitnessCourse, with no arguments and no result.
 */
interface FitnessCircuitActions {
    fun returnToFitnessCourse()
}
