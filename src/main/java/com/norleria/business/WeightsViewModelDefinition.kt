/*
 * Builds a new WeightsViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.weight.WeightsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeightsViewModelDefinition : (Scope, ParametersHolder) -> WeightsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WeightsViewModel {
        return WeightsViewModel()
    }
}
