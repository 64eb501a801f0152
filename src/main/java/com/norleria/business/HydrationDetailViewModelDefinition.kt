/*
 * Builds a new HydrationDetailViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.pregnancy.tools.hydration.HydrationDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HydrationDetailViewModelDefinition : (Scope, ParametersHolder) -> HydrationDetailViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): HydrationDetailViewModel {
        return HydrationDetailViewModel()
    }
}
