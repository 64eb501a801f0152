/*
 * Declares a repository that holds the weight list with a change callback, plus suspending add and
 * delete calls that return either a result or an ObError.
 */
package com.norleria.data

import com.norleria.commons.models.ObError
import com.norleria.commons.utils.Either
import com.norleria.models.domain.empty.Empty
import com.norleria.models.domain.pregnancy.Pregnancy
import com.norleria.models.domain.weight.Weight

interface WeightRepository: ImRepository {

    var weights: List<Weight>
    var weightsChanged: (List<Weight>) -> Unit

    suspend fun addWeight(pregnancy: Pregnancy?, weight: Weight): Either<Weight, ObError>
    suspend fun deleteWeight(weight: Weight): Either<Empty, ObError>

}
