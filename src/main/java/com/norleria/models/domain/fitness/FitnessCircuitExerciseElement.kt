/*
 * Circuit element wrapping one Exercise; equality compares the wrapped exercise.
 */
package com.norleria.models.domain.fitness

data class FitnessCircuitExerciseElement(val exercise: Exercise) : FitnessCircuitElement()
