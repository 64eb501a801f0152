/*
 * Creates a new FetusWeekViewModel each time this Koin definition runs; the scope and parameters
 * it receives go unused in construction.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.FetusWeekViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetusWeekViewModelDefinition : (Scope, ParametersHolder) -> FetusWeekViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FetusWeekViewModel {
        return FetusWeekViewModel()
    }
}
