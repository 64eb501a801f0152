/*
 * Builds a new FitnessCircuitViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fitness.FitnessCircuitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FitnessCircuitViewModelDefinition : (Scope, ParametersHolder) -> FitnessCircuitViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FitnessCircuitViewModel {
        return FitnessCircuitViewModel()
    }
}
