/*
 * Each call to this Koin definition yields a new FertilityViewModel; the supplied scope and
 * parameters play no part in building it.
 */
package com.norleria.business

import com.norleria.business.logic.fertility.FertilityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FertilityViewModelDefinition : (Scope, ParametersHolder) -> FertilityViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FertilityViewModel {
        return FertilityViewModel()
    }
}
