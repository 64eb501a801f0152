/*
 * Builds a new AddWeightViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.weight.AddWeightViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddWeightViewModelDefinition : (Scope, ParametersHolder) -> AddWeightViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddWeightViewModel {
        return AddWeightViewModel()
    }
}
