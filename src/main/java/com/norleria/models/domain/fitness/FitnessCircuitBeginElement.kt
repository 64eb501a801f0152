/*
 * Stateless singleton element marking where a circuit begins.
 */
package com.norleria.models.domain.fitness

object FitnessCircuitBeginElement : FitnessCircuitElement()
