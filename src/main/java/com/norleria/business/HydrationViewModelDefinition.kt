/*
 * Builds a new HydrationViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.hydration.HydrationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HydrationViewModelDefinition : (Scope, ParametersHolder) -> HydrationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HydrationViewModel {
        return HydrationViewModel()
    }
}
