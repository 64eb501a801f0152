/*
 * Builds a new SuitcaseViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.suitcase.SuitcaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuitcaseViewModelDefinition : (Scope, ParametersHolder) -> SuitcaseViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SuitcaseViewModel {
        return SuitcaseViewModel()
    }
}
