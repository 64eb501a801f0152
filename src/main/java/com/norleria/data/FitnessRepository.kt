/*
 * Declares fetching fitness data as Either a Fitness or an ObError, plus an optional change
 * callback.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.fitness.Fitness

interface FitnessRepository: ImRepository {
    var fitnessChanged: (Fitness) -> Unit
    suspend fun getFitness(): Either<Fitness, ObError>
}
