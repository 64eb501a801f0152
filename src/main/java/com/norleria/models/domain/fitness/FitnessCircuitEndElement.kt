/*
 * Stateless singleton element marking where a circuit ends.
 */
package com.norleria.models.domain.fitness

object FitnessCircuitEndElement : FitnessCircuitElement()
