package com.norleria.business.actions.fitness

/**
 * Declares two callbacks, cta and close, with no arguments and no result.
 */
interface FitnessCourseActions {
    fun cta()
    fun close()
}
