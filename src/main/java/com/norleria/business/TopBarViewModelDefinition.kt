/*
 * Builds a new TopBarViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.topbar.TopBarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopBarViewModelDefinition : (Scope, ParametersHolder) -> TopBarViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): TopBarViewModel {
        return TopBarViewModel()
    }
}
