/*
 * Builds a new FitnessViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fitness.FitnessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FitnessViewModelDefinition : (Scope, ParametersHolder) -> FitnessViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FitnessViewModel {
        return FitnessViewModel()
    }
}
