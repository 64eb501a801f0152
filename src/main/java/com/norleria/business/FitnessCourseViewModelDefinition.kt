/*
 * Builds a new FitnessCourseViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.fitness.FitnessCourseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FitnessCourseViewModelDefinition : (Scope, ParametersHolder) -> FitnessCourseViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FitnessCourseViewModel {
        return FitnessCourseViewModel()
    }
}
