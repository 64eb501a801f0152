/*
 * Gives Koin a definition that returns a brand-new FetusWeeksViewModel per call, built without
 * arguments and without reading the scope or parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.FetusWeeksViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetusWeeksViewModelDefinition : (Scope, ParametersHolder) -> FetusWeeksViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): FetusWeeksViewModel {
        return FetusWeeksViewModel()
    }
}
