/*
 * Builds a new InfoViewModel each time Koin asks for one, taking nothing from the scope or the parameters.
 */
package com.norleria.business

import com.norleria.business.logic.info.InfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InfoViewModelDefinition : (Scope, ParametersHolder) -> InfoViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InfoViewModel {
        return InfoViewModel()
    }
}
