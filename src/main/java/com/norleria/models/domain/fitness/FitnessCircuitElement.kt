/*
 * Sealed root of circuit elements: a begin marker, an end marker, or one exercise.
 */
package com.norleria.models.domain.fitness

sealed class FitnessCircuitElement
