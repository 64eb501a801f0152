/*
 * Builds a new AddSuitcaseViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.suitcase.AddSuitcaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddSuitcaseViewModelDefinition : (Scope, ParametersHolder) -> AddSuitcaseViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddSuitcaseViewModel {
        return AddSuitcaseViewModel()
    }
}
