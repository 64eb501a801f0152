/*
 * Builds a new PharmapViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.pharmap.PharmapViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PharmapViewModelDefinition : (Scope, ParametersHolder) -> PharmapViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PharmapViewModel {
        return PharmapViewModel()
    }
}
