/*
 * Builds a new WeightsDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.weight.WeightsDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeightsDetailViewModelDefinition : (Scope, ParametersHolder) -> WeightsDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): WeightsDetailViewModel {
        return WeightsDetailViewModel()
    }
}
